/*
 * Holds an integer code plus three optional error strings, each defaulting to null.
 */
package app.common.data.model.payment

data class Status(
    val code: Int,
    val errorMsg: String? = null,
    val error: String? = null,
    val errorData: String? = null
)
