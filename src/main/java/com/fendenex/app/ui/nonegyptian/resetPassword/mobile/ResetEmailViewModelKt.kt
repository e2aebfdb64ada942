/*
 * Koin factory that builds a new ResetEmailViewModel with its resolved dependency for each
 * injection.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.mobile

import org.koin.dsl.module

val resetEmailModule = module {
    factory { ResetEmailViewModel(get()) }
}
