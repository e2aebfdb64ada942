/*
 * Pairs a Long smsTime with a non-null verificationKey string, distinct from the other package's
 * Result.
 */
package app.common.data.model.imei_get_otp

data class Result(
    val smsTime: Long,
    val verificationKey: String
)
