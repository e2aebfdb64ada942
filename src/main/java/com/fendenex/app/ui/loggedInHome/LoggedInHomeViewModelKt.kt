/*
 * Koin module that builds LoggedInHomeViewModel and supplies its Repos dependency with get().
 */
@file:JvmName("LoggedInHomeViewModelKt")

package com.fendenex.app.ui.loggedInHome

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loggedinHomeModule = module {
    viewModel {
        LoggedInHomeViewModel(get())
    }

}
