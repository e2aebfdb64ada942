/*
 * Holds one Boolean, created, for the OTP registration reply.
 */
package app.common.data.model.registration

data class ResultOtp(
    val created: Boolean
)
