/*
 * Contract for analytics event logging and user properties; the bundle defaults to null, and
 * property values or the whole map may be null.
 */
package com.fendenex.notifications.mobile_services

import android.os.Bundle

interface MsAnalytics {
    fun logEvents(eventName: String, bundle: Bundle? = null)
    fun setRemoteProperty(key: String, value: String?)
    fun setRemoteProperties(properties: Map<String, String?>?)
}
