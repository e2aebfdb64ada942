package app.common.data.model.login_forign

/**
 * Body of the foreign login: the mobile number without leading zeros and the password.
 */
data class LoginRequest(
    val mobile: String,
    val password: String
)
