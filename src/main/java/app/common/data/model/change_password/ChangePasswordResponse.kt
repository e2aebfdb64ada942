/*
 * Pairs a required status with untyped, nullable result and pagination fields.
 */
package app.common.data.model.change_password

data class ChangePasswordResponse (
    val status: Status,
    val result: Any?,
    val paginationInfo: Any?
){}
