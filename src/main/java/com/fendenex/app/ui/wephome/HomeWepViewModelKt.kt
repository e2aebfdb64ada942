/*
 * Registers a Koin module that builds HomeWepViewModel from an injected Repos.
 */
@file:JvmName("HomeWepViewModelKt")

package com.fendenex.app.ui.wephome

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeWepModule = module {
    viewModel { HomeWepViewModel(get()) }
}
