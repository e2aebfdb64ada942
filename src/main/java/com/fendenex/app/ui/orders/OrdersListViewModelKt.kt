/*
 * Koin module that builds a new OrdersListViewModel on each request, resolving its single
 * constructor argument through get().
 */
package com.fendenex.app.ui.orders

import org.koin.dsl.module

val ordersListModule = module {
    factory { OrdersListViewModel(get()) }
}
