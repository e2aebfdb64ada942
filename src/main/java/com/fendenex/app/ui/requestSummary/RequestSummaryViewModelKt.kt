/*
 * Koin module that builds the request summary view model from the injected repositories.
 */
@file:JvmName("RequestSummaryViewModelKt")

package com.fendenex.app.ui.requestSummary

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val requestSummaryModule = module {
    viewModel<RequestSummaryViewModel> { RequestSummaryViewModel(get()) }
}
