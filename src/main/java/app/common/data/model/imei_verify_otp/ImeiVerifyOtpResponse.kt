/*
 * Same envelope shape as the register response, but built from this package's own Status and
 * Result types.
 */
package app.common.data.model.imei_verify_otp

data class ImeiVerifyOtpResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any? = null
)
