/*
 * Holds a numeric code, two non-null error strings and untyped, nullable error data.
 */
package app.common.data.model.change_password

data class Status (
    val code: Long,
    val errorMsg: String,
    val error: String,
    val errorData: Any?
){}
