/*
 * Koin module that builds a new ChangeLanguageViewModel on each request and injects Repos through
 * get().
 */
@file:JvmName("ChangeLanguageViewModelKt")

package com.fendenex.app.ui.change_language

import org.koin.dsl.module

val changelangModule = module {
    factory {
        ChangeLanguageViewModel(get())
    }
}
