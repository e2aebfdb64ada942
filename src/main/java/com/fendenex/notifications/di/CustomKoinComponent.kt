/*
 * Sends every Koin lookup made by an implementer to the application stored in LocalKoinContext
 * instead of the global Koin context, so any lookup made before DiInitializer.setupDi runs throws.
 */
package com.fendenex.notifications.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface CustomKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return LocalKoinContext.koinApplication.koin
    }
}
