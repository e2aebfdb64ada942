package com.fendenex.app.ui.passportInfo

import app.common.data.Repos
import org.koin.dsl.module

val passportInfoModule = module() {
    // factory builds a new view model on every lookup, with Repos resolved from Koin.
    factory { PassportInfoViewModel(get<Repos>()) }
}
