/*
 * Holds a reset-confirmation reply: a Status, a Result and nullable, untyped pagination info.
 */
package app.common.data.model.forign_confirm_resetpassword

data class ConfirmResetForignResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
