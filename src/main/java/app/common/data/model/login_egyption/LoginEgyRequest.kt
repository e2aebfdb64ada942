/*
 * Wraps one non-null user code string in a data class with value equality.
 */
package app.common.data.model.login_egyption

data class LoginEgyRequest(
    val userCode: String
)
