/*
 * Request body carrying only a nullable verificationKey, the same field the verify-OTP Result
 * returns as non-null.
 */
package app.common.data.model.imei_register

data class ImeiRegisterRequest(
    val verificationKey: String?
)
