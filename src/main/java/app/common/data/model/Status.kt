/*
 * Carries a numeric status code with error text and optional untyped error data.
 */
package app.common.data.model

data class Status(
    val code: Long,
    val errorMsg: String,
    val error: String,
    val errorData: Any?
)
