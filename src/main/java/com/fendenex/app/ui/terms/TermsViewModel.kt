/*
 * Declares the terms view model and a Koin module that builds it with the Repos from get().
 */
package com.fendenex.app.ui.terms

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel
import org.koin.dsl.module

class TermsViewModel(dataManager: Repos) : AppViewModel(dataManager)

val termsModule = module {
    factory { TermsViewModel(get()) }
}
