/*
 * Declares a view model that only passes its Repos to AppViewModel.
 */
package com.fendenex.app.ui.paymentcode

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class PaymentFragmentCodeViewModel(dataManager: Repos) : AppViewModel(dataManager) {


}
