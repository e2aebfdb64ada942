/*
 * Screen view model that holds only the repositories passed on to its base.
 */
package com.fendenex.app.ui.requestSummary

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class RequestSummaryViewModel(dataManager: Repos) : AppViewModel(dataManager) {
}
