/*
 * Koin module that supplies OrderDetailsViewModel, resolving its Repos dependency via get().
 */
package com.fendenex.app.ui.orderDetails

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderDetailsModule = module {
    viewModel { OrderDetailsViewModel(get()) }
}
