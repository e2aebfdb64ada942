/*
 * View model for the IMEI status screen, with no members of its own beyond AppViewModel.
 */
package com.fendenex.app.ui.imeiStatus

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class ImeiStatusViewModel(dataManager: Repos) : AppViewModel(dataManager) {
}
