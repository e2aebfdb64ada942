/*
 * A Koin module that builds a new login view model, with Repos injected, on each request.
 */
@file:JvmName("NonegyptianLoginViewModelKt")

package com.fendenex.app.ui.nonegyptian.login

import org.koin.dsl.module

val nonegyptianLoginModule = module {
    factory {
        NonegyptianLoginViewModel(get())
    }
}
