/*
 * A Koin module that builds a new PointesFragmentViewModel for each injection, using the injected
 * Repos.
 */
package com.fendenex.app.ui.pointer

import org.koin.dsl.module

val pointerModule = module {
    factory { PointesFragmentViewModel(get()) }
}
