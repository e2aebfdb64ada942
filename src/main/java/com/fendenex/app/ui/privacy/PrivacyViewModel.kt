/*
 * Keeps no state of its own and only passes Repos to AppViewModel.
 */
package com.fendenex.app.ui.privacy

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class PrivacyViewModel(dataManager: Repos) : AppViewModel(dataManager) {
}
