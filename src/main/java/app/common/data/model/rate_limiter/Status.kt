/*
 * Matches the IMEI status but with a Long code and an untyped message.
 */
package app.common.data.model.rate_limiter

data class Status(
    val code: Long,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
