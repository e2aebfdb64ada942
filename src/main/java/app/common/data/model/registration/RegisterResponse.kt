/*
 * Holds the registration reply: its status, a Result carrying smsTime, and untyped pagination
 * info.
 */
package app.common.data.model.registration

data class RegisterResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
