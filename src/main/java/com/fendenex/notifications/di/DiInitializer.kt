/*
 * Builds the library's own Koin application and saves it, along with the caller's notification
 * resources, in LocalKoinContext, where DiProvider and NotificationUtil later read them.
 */
package com.fendenex.notifications.di

import android.app.Application
import com.ms.mobileServiceModule
import com.fendenex.notifications.NotificationResources
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

object DiInitializer {
    fun setupDi(app: Application, resources: NotificationResources) {
        // Resources are stored first, so they are present even if building the Koin application
        // below throws.
        LocalKoinContext.resources = resources
        LocalKoinContext.koinApplication = koinApplication {
            modules(
                mobileServiceModule,
            )
            androidContext(app)
        }
    }
}
