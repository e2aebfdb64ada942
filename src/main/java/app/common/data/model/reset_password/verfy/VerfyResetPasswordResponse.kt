/*
 * Combines the Status and Result of a verification; paginationInfo is untyped and may be null.
 */
package app.common.data.model.reset_password.verfy

data class VerfyResetPasswordResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
