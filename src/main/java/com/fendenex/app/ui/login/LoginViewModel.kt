/*
 * Login view model that passes Repos to AppViewModel, plus the Koin module that builds it.
 */
package com.fendenex.app.ui.login

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class LoginViewModel(dataManager: Repos) : AppViewModel(dataManager) {

}

val loginModule = module {
    // get() resolves the Repos instance from Koin.
    viewModel { LoginViewModel(get()) }
}
