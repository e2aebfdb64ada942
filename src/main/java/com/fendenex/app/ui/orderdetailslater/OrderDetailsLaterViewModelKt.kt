/*
 * Koin module that builds a new view model per injection, resolving its Repos.
 */
package com.fendenex.app.ui.orderdetailslater

import org.koin.dsl.module

val orderDetailslaterModule = module {
    factory { OrderDetailsLaterViewModel(get()) }
}
