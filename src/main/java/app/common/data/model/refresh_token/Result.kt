/*
 * Holds the two tokens a refresh returns; both are non-null Strings, unlike the Status error
 * fields.
 */
package app.common.data.model.refresh_token

data class Result(
    val loginToken: String,
    val refreshToken: String,
)
