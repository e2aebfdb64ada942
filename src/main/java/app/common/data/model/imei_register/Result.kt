/*
 * Register result holding one non-null registrationNumber string; its simple name matches the
 * verify-OTP Result, so imports must distinguish them.
 */
package app.common.data.model.imei_register

data class Result(
    val registrationNumber: String
)
