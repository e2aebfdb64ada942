/*
 * Registers the reset-password view model with Koin and injects its repository.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.password

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val resetPasswordModule  = module {
  viewModel { ResetPasswordViewModel(get()) }
}
