package com.fendenex.app.ui.imeiRegister

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val imeiRegisterModule = module {
    // Koin supplies the constructor argument from whatever definition of its type is registered.
    viewModel { ImeiRegisterViewModel(get()) }
}
