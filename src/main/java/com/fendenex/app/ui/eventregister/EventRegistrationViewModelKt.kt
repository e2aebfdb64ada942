/*
 * Registers EventRegistrationViewModel with Koin, which resolves its single constructor argument
 * by type.
 */
package com.fendenex.app.ui.eventregister

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val eventRegistrationModul = module {
    viewModel { EventRegistrationViewModel(get()) }
}
