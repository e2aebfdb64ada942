/*
 * Wraps this package's Status and Result; paginationInfo defaults to null when omitted.
 */
package app.common.data.model.imei_get_otp

data class ImeiGetOtpResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any? = null
)
