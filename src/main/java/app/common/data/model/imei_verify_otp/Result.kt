/*
 * Verify-OTP result carrying a non-null verificationKey string and a hasMore flag.
 */
package app.common.data.model.imei_verify_otp

data class Result(
    val verificationKey: String,
    val hasMore: Boolean
)
