/*
 * Request body pairing a required OTP and mobileNumber with a nullable verificationKey.
 */
package app.common.data.model.imei_verify_otp

data class ImeiVerifyOtpRequest(
    val otp: String,
    val mobileNumber: String,
    val verificationKey: String?
)
