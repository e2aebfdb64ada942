/*
 * Registers a factory that builds each PassportInfoViewModel from a Repos resolved through Koin
 * and hands it straight to AppViewModel.
 */
package com.fendenex.app.ui.passportInfo

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel
import org.koin.dsl.module

val passportInfoModule = module() {
    factory { PassportInfoViewModel(get<Repos>()) }
}

class PassportInfoViewModel(
    dataManager: Repos,

) : AppViewModel(dataManager)
