/*
 * Koin module that builds NationalityViewModel, resolving its Repos dependency through get().
 */
package com.fendenex.app.ui.nationality

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val nationalityModule = module {
    viewModel {
        NationalityViewModel(get())
    }
}
