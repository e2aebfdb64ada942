/*
 * Pairs a Long code with three nullable, untyped error fields, none defaulted.
 */
package app.common.data.model.forign_confirm_resetpassword

data class Status(
    val code: Long,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
