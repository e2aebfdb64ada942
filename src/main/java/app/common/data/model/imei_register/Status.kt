/*
 * Status with a required integer code; all three error fields are untyped Any? and default to
 * null.
 */
package app.common.data.model.imei_register

data class Status(
    val code: Int,
    val errorMsg: Any? = null,
    val error: Any? = null,
    val errorData: Any? = null
)
