/*
 * Koin module that builds a fresh ImeiRegisterHistoryViewModel with injected Repos on each lookup.
 */
@file:JvmName("ImeiRegisterHistoryViewModelKt")

package com.fendenex.app.ui.imeiRegisterHistory

import org.koin.dsl.module

val imeiRegisterHistoryModule = module {
    factory { ImeiRegisterHistoryViewModel(get()) }
}
