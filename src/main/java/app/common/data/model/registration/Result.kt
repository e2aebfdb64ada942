/*
 * Holds only smsTime, stored as a Long.
 */
package app.common.data.model.registration

data class Result(
    val smsTime: Long
)
