/*
 * Koin module that builds ResetMessageViewModel, resolving its one dependency with get().
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.otp

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val resetMessageModule = module {
    viewModel { ResetMessageViewModel(get()) }
}
