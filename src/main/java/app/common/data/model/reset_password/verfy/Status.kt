/*
 * Status part of the verification response: a numeric code plus three untyped error fields that
 * may be null.
 */
package app.common.data.model.reset_password.verfy

data class Status(
    val code: Long,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
