/*
 * Koin factory: each lookup builds a new ImeiCheckViewModel from the injected Repos.
 */
package com.fendenex.app.ui.iemi_chech

import org.koin.dsl.module

val imeicheckModule = module {
    factory { ImeiCheckViewModel(get()) }
}
