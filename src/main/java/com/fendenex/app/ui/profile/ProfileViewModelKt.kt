/*
 * Registers a Koin module that builds ProfileViewModel with a Repos resolved by get().
 */
@file:JvmName("ProfileViewModelKt")

package com.fendenex.app.ui.profile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    viewModel { ProfileViewModel(get()) }
}
