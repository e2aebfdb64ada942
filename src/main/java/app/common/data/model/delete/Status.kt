/*
 * Same fields as the change-password status, but both error fields here are untyped and nullable.
 */
package app.common.data.model.delete

data class Status (
    val code: Long,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
){}
