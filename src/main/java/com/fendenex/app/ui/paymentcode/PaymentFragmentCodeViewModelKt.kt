/*
 * Registers a Koin factory that builds a new PaymentFragmentCodeViewModel from an injected Repos
 * on each request.
 */
package com.fendenex.app.ui.paymentcode

import org.koin.dsl.module

val paymentFragmentCodeViewModule = module {
    factory { PaymentFragmentCodeViewModel(get()) }
}
