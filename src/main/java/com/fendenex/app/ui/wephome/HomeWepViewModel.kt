/*
 * An empty view model that passes the shared Repos to AppViewModel.
 */
package com.fendenex.app.ui.wephome

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class HomeWepViewModel(dataManager: Repos) : AppViewModel(dataManager) {



}
