/*
 * Remote config contract: call setup with optional defaults, then fetch, then read typed values by
 * key through the getters.
 */
package com.fendenex.notifications.mobile_services

interface MsRemoteConfig {
    fun setup(defaults: Map<String, Any>? = null)
    fun fetch()
    fun getBoolean(key: String): Boolean
    fun getDouble(key: String): Double
    fun getString(key: String): String
    fun getLong(key: String): Long
}
