/*
 * Process-wide holder written by DiInitializer.setupDi; both fields are lateinit, so reading
 * either before setup throws UninitializedPropertyAccessException.
 */
package com.fendenex.notifications.di

import com.fendenex.notifications.NotificationResources
import org.koin.core.KoinApplication

object LocalKoinContext {
    lateinit var koinApplication: KoinApplication
    lateinit var resources: NotificationResources
}
