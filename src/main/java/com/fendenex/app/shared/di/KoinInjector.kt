/*
 * Starts Koin with the Android context, then loads the app modules, then the data modules.
 */
package com.fendenex.app.shared.di

import android.content.Context
import app.common.data.di.injectDataModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

object KoinInjector {

    fun inject(context: Context) {
        startKoin {
            androidContext(context)
        }
        injectAppModule()
        injectDataModule()
    }

}
