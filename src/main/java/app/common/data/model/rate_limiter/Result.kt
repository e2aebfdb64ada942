/*
 * Holds the remaining trial count as an Int, while the IMEI result uses a Long.
 */
package app.common.data.model.rate_limiter

data class Result(
    val numberOfTrialsLeft: Int
)
