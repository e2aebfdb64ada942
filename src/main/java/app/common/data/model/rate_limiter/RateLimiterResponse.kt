/*
 * Wraps a rate-limiter reply in the same status, result and pagination shape as the IMEI reply.
 */
package app.common.data.model.rate_limiter

data class RateLimiterResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
