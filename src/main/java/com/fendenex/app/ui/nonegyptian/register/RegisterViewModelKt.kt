/*
 * Koin factory giving each injection a fresh RegisterViewModel built with its resolved dependency.
 */
package com.fendenex.app.ui.nonegyptian.register

import org.koin.dsl.module

val registerModule = module {
    factory { RegisterViewModel(get()) }
}
