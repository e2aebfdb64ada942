/*
 * Registers HomeViewModel with Koin, which supplies its repository argument by type.
 */
package com.fendenex.app.ui.home

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeModule = module {
    viewModel { HomeViewModel(get()) }
}
