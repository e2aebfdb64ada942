/*
 * Application entry point that sets up dependency injection, navigation, request error handling
 * and notifications once per process before any activity is created, then forces the light theme
 * for every activity.
 */
package com.fendenex.app.shared

import androidx.appcompat.app.AppCompatDelegate

import app.common.core.app.CoreApp

import com.fendenex.app.shared.di.KoinInjector
import com.fendenex.app.shared.error_handler.AppRequesterSetup
import com.fendenex.citizen.R
import com.fendenex.notifications.NotificationResources
import com.fendenex.notifications.di.DiInitializer
import com.fendenex.notifications.utils.NotificationUtil
import com.sha.kamel.navigator.NavigatorOptions

class App : CoreApp() {

    override fun onCreate() {
        super.onCreate()
        KoinInjector.inject(this)
        NavigatorOptions.setFrameLayoutId(R.id.mainFrameLayout)
        AppRequesterSetup.setup()
        initNotificationsModule()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun initNotificationsModule() {
        NotificationUtil.create(this)
        // Supplies the notifications module with this app's drawables and color; both icons point
        // to the same app_logo mipmap.
        DiInitializer.setupDi(this, object : NotificationResources {
            override val smallIcon: Int get() {
                return R.mipmap.app_logo
            }

            override val largeIcon: Int get() {
                return R.mipmap.app_logo
            }

            override val colorPrimary: Int get() {
                return R.color.colorPrimary
            }
        })
    }
}
