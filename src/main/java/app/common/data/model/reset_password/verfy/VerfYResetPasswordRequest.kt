/*
 * Pairs the otp value with the username for a reset-password verification request.
 */
package app.common.data.model.reset_password.verfy

data class VerfYResetPasswordRequest(
    val otp: String,
    val username: String
)
