/*
 * Koin module whose factory builds a new view model on each request, resolving its Repos from the
 * container.
 */
package com.fendenex.app.ui.nonegyptian.scanPassport

import org.koin.dsl.module

val nonegyptianScanPassportModule = module {
    factory {
        NonegyptianScanPassportViewModel(
            dataManager = get(),
        )
    }
}
