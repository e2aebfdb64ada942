// Stand-in for the analytics service (Firebase / HMS; not served here), written from the
// MsAnalytics interface: nothing is sent anywhere, each call is only logged.
package com.ms

import android.os.Bundle
import android.util.Log
import com.fendenex.notifications.mobile_services.MsAnalytics

class LoggingAnalytics : MsAnalytics {
    override fun logEvents(eventName: String, bundle: Bundle?) {
        Log.d(TAG, "event $eventName $bundle")
    }

    override fun setRemoteProperty(key: String, value: String?) {
        Log.d(TAG, "property $key=$value")
    }

    override fun setRemoteProperties(properties: Map<String, String?>?) {
        Log.d(TAG, "properties $properties")
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
