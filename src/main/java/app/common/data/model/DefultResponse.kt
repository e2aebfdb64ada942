/*
 * Wraps a response status with an untyped result and pagination info, both nullable.
 */
package app.common.data.model

data class DefultResponse(
    val status: Status,
    val result: Any?,
    val paginationInfo: Any?
)
