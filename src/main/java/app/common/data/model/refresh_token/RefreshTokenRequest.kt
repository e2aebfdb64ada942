package app.common.data.model.refresh_token

/**
 * Body of both token refresh calls: the refresh token stored at login.
 */
data class RefreshTokenRequest(
    val refreshToken: String
)
