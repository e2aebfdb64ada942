/*
 * Contract for a mobile service provider that reports its name and whether it is available, which
 * DiProvider resolves from Koin.
 */
package com.fendenex.notifications.mobile_services

interface MobileServiceHelper {
    val providerName: String
    fun isAvailable(): Boolean
}
