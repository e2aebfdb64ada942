/*
 * Holds the OTP registration reply: a Statusotp, a ResultOtp, and untyped pagination info.
 */
package app.common.data.model.registration

data class OtpRegisterResponse(
    val status: Statusotp,
    val result: ResultOtp,
    val paginationInfo: Any?
)
