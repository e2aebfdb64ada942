/*
 * Pairs non-null login and refresh token strings, compared by value.
 */
package app.common.data.model.login_egyption

data class Token(
    val loginToken: String,
    val refreshToken: String
)
