/*
 * The Throwable overload prints the stack trace; the String overload does nothing.
 */
package app.common.core.util

object CrashlyticsUtil {

    fun logAndPrint(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun logAndPrint(msg: String) {
    }
}
