/*
 * Pairs a username with the one-time code, both as non-null Strings.
 */
package app.common.data.model.registration

data class OtpRequest(
    val username: String,
    val otp: String
)
