/*
 * Holds a Long code plus three untyped, nullable error fields.
 */
package app.common.data.model.login_egyption

data class Status(
    val code: Long,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
