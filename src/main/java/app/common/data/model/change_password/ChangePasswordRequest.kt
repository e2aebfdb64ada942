/*
 * Holds the old password and the new password as two non-null strings.
 */
package app.common.data.model.change_password

data class ChangePasswordRequest (
    val oldPassword: String,
    val password: String,
){}
