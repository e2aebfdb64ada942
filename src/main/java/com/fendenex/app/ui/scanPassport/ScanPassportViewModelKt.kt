/*
 * Koin module creating a fresh ScanPassportViewModel per request, dependency injected.
 */
package com.fendenex.app.ui.scanPassport

import org.koin.dsl.module

val scanPassportModule = module {
    factory { ScanPassportViewModel(get()) }
}
