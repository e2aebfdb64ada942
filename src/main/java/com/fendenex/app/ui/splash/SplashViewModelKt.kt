/*
 * Koin module building a new SplashViewModel per request with injected repositories.
 */
package com.fendenex.app.ui.splash

import org.koin.dsl.module

val splashModule = module {
    factory { SplashViewModel(get()) }
}
