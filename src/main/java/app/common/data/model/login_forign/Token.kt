package app.common.data.model.login_forign

/**
 * Pairs non-null login and refresh token strings, compared by value.
 */
data class Token(
    val loginToken: String,
    val refreshToken: String
)
