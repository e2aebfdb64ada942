/*
 * Koin module that builds ImeiStatusViewModel from an injected Repos.
 */
package com.fendenex.app.ui.imeiStatus

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val imeiStatusModule = module {
    viewModel {
        ImeiStatusViewModel(get())
    }
}
