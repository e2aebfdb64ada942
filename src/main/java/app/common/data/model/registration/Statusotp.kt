/*
 * Holds the OTP reply status; unlike the registration Status, its code is a Long, not an Int.
 */
package app.common.data.model.registration

data class Statusotp(
    val code: Long,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
