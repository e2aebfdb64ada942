/*
 * Registers a Koin factory that builds a new view model per request; a MainItems parameter is
 * required, otherwise DefinitionParameterException is thrown.
 */
@file:JvmName("MainPageFragmentViewModelKt")

package com.fendenex.app.ui.mainpage

import org.koin.core.error.DefinitionParameterException
import org.koin.dsl.module
import org.koin.ext.getFullName

val mainPageModul = module {
    factory { type ->
        MainPageFragmentViewModel(
            get(),
            type.getOrNull(MainItems::class)
                ?: throw DefinitionParameterException("No value found for type '${MainItems::class.getFullName()}'")
        )
    }
}
