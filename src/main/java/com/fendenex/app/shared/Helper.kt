/*
 * Process-wide registration flags, null until some code assigns them.
 */
package com.fendenex.app.shared

class Helper {
    companion object {
        var canRegisterFree: Boolean? = null
        var canRegisterPaid: Boolean? = null
    }
}
