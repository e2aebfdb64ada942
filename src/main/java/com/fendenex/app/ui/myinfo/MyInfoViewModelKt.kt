/*
 * Koin module that builds MyInfoViewModel, resolving its Repos dependency through get().
 */
package com.fendenex.app.ui.myinfo

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myinfoModule = module {
    viewModel {
        MyInfoViewModel(get())
    }
}
