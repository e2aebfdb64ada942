/*
 * A Koin module that creates a new PrivacyViewModel for each request from the injected Repos.
 */
package com.fendenex.app.ui.privacy

import org.koin.dsl.module

val privacyModule = module {
    factory { PrivacyViewModel(get()) }
}
