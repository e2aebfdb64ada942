/*
 * Registers a Koin factory that builds a new PaymentOptionViewModel from an injected dependency on
 * each request.
 */
package com.fendenex.app.ui.paymentOption

import org.koin.dsl.module

val paymentOptionModule = module {
    factory { PaymentOptionViewModel(get()) }
}
