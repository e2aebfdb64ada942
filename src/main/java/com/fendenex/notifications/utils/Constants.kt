/*
 * Holds the notification channel identity, service endpoints, a version number and the push topic
 * names; the topic names depend on the build type of the generated BuildConfig.
 */
package com.fendenex.notifications.utils

object Constants {
    const val NOTIFICATION_ACCOUNT_ID = "citizen_notification"
    const val NOTIFICATION_ACCOUNT_DESCRIPTION = "APP"
    const val LOGO_URL_PRO = "https://storage.service.example:9000/logo/"
    const val EGYPTION_LOGOUT = "https://login.di.gov.eg/realms/digitalegypt/protocol/openid-connect/logout?client_id=CLIENT_ID_PLACEHOLDER&post_logout_redirect_uri=https://api.service.example"
    const val EGYPTION_PORTOL_lOGIN = "https://login.di.gov.eg/realms/digitalegypt/protocol/openid-connect/auth?response_type=code&redirect_uri=https://api.service.example&client_id=CLIENT_ID_PLACEHOLDER"
    const val current_version = 29
    const val base_url = "https://api.service.example"

/**
 * The build type is compared without regard to case, so "Release" also counts. A release build
 * gives FIREBASE_TOPIC_ALL as CITIZEN_PUSH_NOTIFICATION; any other build type appends postFix to
 * all three topics.
 */
private val postFix=if( com.fendenex.notifications.BuildConfig.BUILD_TYPE.equals("release",true))"" else "-release"
    val FIREBASE_TOPIC_ALL = "CITIZEN_PUSH_NOTIFICATION${postFix}"
    val FIREBASE_TOPIC_ANDROID = "CITIZEN_PUSH_NOTIFICATION-android${postFix}"
    val HUAWEI_TOPIC_ANDROID = "CITIZEN_PUSH_NOTIFICATION${postFix}"
}
