// Stand-in for the remote config service (Firebase / HMS; not served here), written from its
// callers (RemoteConfig through MsRemoteConfig). It answers the defaults setup() was given; when the
// System property "citizen.server" (the app's base URL, e.g. "http://127.0.0.1:41234/") is set,
// setup() and fetch() lay the values of GET <citizen.server>remoteconfig (a JSON object of strings)
// over them. A failed fetch keeps what was there.
package com.ms

import android.util.Log
import com.fendenex.notifications.mobile_services.MsRemoteConfig
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

class LocalRemoteConfig : MsRemoteConfig {
    private val defaults = HashMap<String, String>()
    @Volatile
    private var remote: Map<String, String> = emptyMap()

    override fun setup(defaults: Map<String, Any>?) {
        synchronized(this) { defaults?.forEach { (k, v) -> this.defaults[k] = v.toString() } }
        fetch()
    }

    override fun fetch() {
        val server = System.getProperty("citizen.server")?.takeIf { it.isNotBlank() } ?: return
        val url = server.trimEnd('/') + "/remoteconfig"
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 2000
            conn.readTimeout = 2000
            try {
                if (conn.responseCode != 200) throw IllegalStateException("HTTP ${conn.responseCode}")
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                remote = JsonParser.parseString(body).asJsonObject.entrySet()
                    .filter { it.value.isJsonPrimitive }
                    .associate { it.key to it.value.asString }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Log.w(TAG, "fetch $url failed, keeping the values held: $e")
        }
    }

    private fun value(key: String): String? = remote[key] ?: synchronized(this) { defaults[key] }

    override fun getString(key: String): String = value(key) ?: ""
    override fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L
    override fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0
    override fun getBoolean(key: String): Boolean =
        value(key)?.trim()?.lowercase() in setOf("true", "1", "yes", "y", "on")

    private companion object {
        const val TAG = "RemoteConfig"
    }
}
