/*
 * Reads app settings from an injected MsRemoteConfig by key and falls back to fixed URLs when a
 * value is blank. When the object is first used, init passes defaults for the login, logout and
 * image keys to setup. The getters then query the store on every call, so they always reflect its
 * current contents. The base URL and version keys have no entry in those defaults.
 */
package com.fendenex.notifications

import com.fendenex.notifications.di.CustomKoinComponent
import com.fendenex.notifications.mobile_services.MsRemoteConfig
import org.koin.core.component.inject

object RemoteConfig : CustomKoinComponent {

    const val KEY_BASE_URL = "base_main_url"

    private const val KEY_ANDROID_UPDATE_URL = "android_update_url"
    const val KEY_IMAGE_URL = "logo_url"
    private const val KEY_ALWAYS_SHOW_REGISTRATION = "show_registration"
    private const val KEY_MIN_SUPPORTED_VERSION = "min_supported_version"
    const val KEY_LOGIN_URL = "digital_egypt_login"
    const val KEY_LOGOUT_URL = "digital_egypt_log_out"
    private const val KEY_CURRENT_VERSION = "current_version"
    const val KEY_LATEST_VERSION = "latest_version"
    const val KEY_MINIMUM_VERSION = "minimum_version"

    /**
     * The injection is lazy, but init touches it at once, so Koin must be started before
     * RemoteConfig is first used.
     */
    private val remoteConfig: MsRemoteConfig by inject()

    private fun getDefaults(): Map<String, Any> =
        mapOf<String, Any>(
            Pair(KEY_LOGIN_URL, "https://login.service.example/realms/portal/protocol/openid-connect/auth?response_type=code&redirect_uri=https://api.service.example&client_id=CLIENT_ID_PLACEHOLDER"),
            Pair(KEY_LOGOUT_URL, "https://login.service.example/realms/portal/protocol/openid-connect/logout?client_id=CLIENT_ID_PLACEHOLDER&post_logout_redirect_uri=https://api.service.example"),
            Pair(KEY_IMAGE_URL, "https://files.service.example:9000/logo/"),
        )

    /**
     * The base URL has no setup default, so this fallback is its only one.
     */
    fun getBaseUrl() = remoteConfig.getString(KEY_BASE_URL).ifBlank { "https://api.service.example" }

    val loginUrl get() = remoteConfig.getString(KEY_LOGIN_URL).ifBlank { "https://login.service.example/realms/portal/protocol/openid-connect/auth?response_type=code&redirect_uri=https://api.service.example&client_id=CLIENT_ID_PLACEHOLDER" }

    val logoutUrl get() = remoteConfig.getString(KEY_LOGOUT_URL).ifBlank { "https://login.service.example/realms/portal/protocol/openid-connect/logout?client_id=CLIENT_ID_PLACEHOLDER&post_logout_redirect_uri=https://api.service.example" }

    val imageUrl get() = remoteConfig.getString(KEY_IMAGE_URL).ifBlank { "https://files.service.example:9000/logo/" }

    /**
     * The Long is narrowed with toInt, which drops the high bits of values outside the Int range.
     */
    val latestVersion get() = remoteConfig.getLong(KEY_LATEST_VERSION).toInt()

    val minimumVersion get() = remoteConfig.getLong(KEY_MINIMUM_VERSION).toInt()


    init {
        remoteConfig.setup(getDefaults())

    }
}
