/*
 * Needs mobileNumber and operator as non-null strings; verificationKey alone may be null.
 */
package app.common.data.model.imei_get_otp

data class ImeiGetOtpRequest(
    val mobileNumber: String,
    val operator: String,
    val verificationKey: String?
)
