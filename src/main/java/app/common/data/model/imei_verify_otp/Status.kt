/*
 * Same fields as the register Status, yet a separate type, so the two aren't interchangeable.
 */
package app.common.data.model.imei_verify_otp

data class Status(
    val code: Int,
    val errorMsg: Any? = null,
    val error: Any? = null,
    val errorData: Any? = null
)
