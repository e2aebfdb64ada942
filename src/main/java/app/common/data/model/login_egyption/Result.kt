/*
 * Carries user details and a Token, where email is the only nullable field.
 */
package app.common.data.model.login_egyption

data class Result(
    val userID: String,
    val name: String,
    val email: String?,
    val phoneNumber: String,
    val userType: String,
    val authorities: List<String>,
    val token: Token
)
