/*
 * Koin module that builds a new HostViewModel with an injected Repos on each request.
 */
@file:JvmName("HostViewModelKt")

package com.fendenex.app.ui.host

import org.koin.dsl.module

val hostModule = module {
    factory { HostViewModel(get()) }
}
