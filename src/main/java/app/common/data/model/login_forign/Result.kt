package app.common.data.model.login_forign

/**
 * Carries user details, dateOfBirth and a Token, where email is the only nullable field.
 */
data class Result(
    val userID: String,
    val name: String,
    val email: String?,
    val phoneNumber: String,
    val userType: String,
    val dateOfBirth: String,
    val token: Token
)
