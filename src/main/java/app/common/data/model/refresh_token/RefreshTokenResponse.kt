/*
 * Holds the refresh-token reply: a status, the new token pair, and pagination info left untyped as
 * Any?.
 */
package app.common.data.model.refresh_token

data class RefreshTokenResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
