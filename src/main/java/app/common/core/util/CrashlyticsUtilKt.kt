/*
 * Routes any Exception to CrashlyticsUtil.logAndPrint, which prints its stack trace.
 */
@file:JvmName("CrashlyticsUtilKt")

package app.common.core.util

fun Exception.reportAndPrint() {
    CrashlyticsUtil.logAndPrint(this)
}
