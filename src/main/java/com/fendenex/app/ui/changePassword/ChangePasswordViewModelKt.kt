/*
 * Koin module that builds a new ChangePasswordViewModel from Repos on each lookup.
 */
package com.fendenex.app.ui.changePassword

import app.common.data.Repos
import org.koin.dsl.module

val changePasswordModule = module {
    factory {
        ChangePasswordViewModel(get<Repos>())
    }
}
