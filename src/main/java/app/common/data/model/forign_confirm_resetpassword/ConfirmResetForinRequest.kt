/*
 * Carries username, password and verificationKey, all three required non-null strings.
 */
package app.common.data.model.forign_confirm_resetpassword

data class ConfirmResetForinRequest(
    val username: String,
    val password: String,
    val verificationKey: String
)
