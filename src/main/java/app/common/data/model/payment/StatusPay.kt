/*
 * Carries an integer status code plus optional error message and untyped error details, all
 * defaulting to null.
 */
package app.common.data.model.payment

data class StatusPay(
    val code: Int,
    val errorMsg: String? = null,
    val error: Any? = null,
    val errorData: Any? = null
)
