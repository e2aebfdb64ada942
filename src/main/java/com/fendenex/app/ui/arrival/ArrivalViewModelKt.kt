/*
 * Registers a Koin factory that builds a new ArrivalViewModel per lookup.
 */
@file:JvmName("ArrivalViewModelKt")

package com.fendenex.app.ui.arrival

import org.koin.dsl.module

val arrivalModule= module {

    factory {
        ArrivalViewModel(
            dataManager = get()
        )
    }
}
