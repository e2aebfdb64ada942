/*
 * DiProvider resolves the three service interfaces through CustomKoinComponent, so they come from
 * the local Koin application rather than from the global one.
 */
package com.fendenex.notifications.di

import com.fendenex.notifications.mobile_services.MobileServiceHelper
import com.fendenex.notifications.mobile_services.MsAnalytics
import com.fendenex.notifications.mobile_services.MsRemoteConfig
import org.koin.core.component.inject

/*
Exposes lazily injected mobile service dependencies from the local Koin context.
 */
object DiProvider : CustomKoinComponent {

    /**
     * inject is lazy, so nothing is resolved until a getter is first read; setupDi must have run
     * by then, or reading koinApplication fails.
     */
    private val mobileServiceHelper by inject<MobileServiceHelper>()
    private val msRemoteConfig by inject<MsRemoteConfig>()
    private val msAnalytics by inject<MsAnalytics>()


    val remoteConfig: MsRemoteConfig
        get() = msRemoteConfig

    val serviceHelper: MobileServiceHelper
        get() = mobileServiceHelper

    val analytics: MsAnalytics
        get() = msAnalytics
}
