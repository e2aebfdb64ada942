/*
 * Pairs a Status with a Result; paginationInfo is untyped and defaults to null.
 */
package app.common.data.model.canMakerequests

data class CanMakeRequestsResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any? = null
)
