/*
 * Holds the verification key carried in the result of a reset-password verification response.
 */
package app.common.data.model.reset_password.verfy

data class Result(
    val verificationKey: String
)
