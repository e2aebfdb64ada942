/*
 * Fixed app values read through getters; isDebug always returns false, whatever the build type.
 */
package com.fendenex.notifications.utils

object AppUtils {
    val huaweiAppId: String
        get() = "HUAWEI_APP_ID_PLACEHOLDER"

    val isDebug: Boolean
        get() = false

}
