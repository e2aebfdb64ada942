/*
 * Contract for topic subscription and for getting the messaging token, which suspends and so must
 * be called from a coroutine.
 */
package com.fendenex.notifications.mobile_services

interface MsPushNotifications {
    fun subscribeToTopic(topic: String)
    fun unsubscribeFromTopic(topic: String)
    suspend fun getMessagingToken(): String
    fun subscribeToTopics()
}
