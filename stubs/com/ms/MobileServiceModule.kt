// Stand-in for the mobile services module (Firebase / HMS: remote config, analytics; not served
// here), written from its callers: DiInitializer loads `com.ms.mobileServiceModule` into the
// notifications module's own Koin, and DiProvider / RemoteConfig resolve from it.
package com.ms

import com.fendenex.notifications.mobile_services.MobileServiceHelper
import com.fendenex.notifications.mobile_services.MsAnalytics
import com.fendenex.notifications.mobile_services.MsRemoteConfig
import org.koin.dsl.module

val mobileServiceModule = module {
    single<MobileServiceHelper> { LocalMobileServiceHelper() }
    single<MsRemoteConfig> { LocalRemoteConfig() }
    single<MsAnalytics> { LoggingAnalytics() }
}

/** No Google or Huawei services here: the local stand-ins serve instead. */
class LocalMobileServiceHelper : MobileServiceHelper {
    override val providerName: String = "local"
    override fun isAvailable(): Boolean = true
}
