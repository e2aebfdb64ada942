/*
 * Holds an Int code and non-null errorMsg; error and errorData default to null.
 */
package app.common.data.model.imei_get_otp

data class Status(
    val code: Int,
    val errorMsg: String,
    val error: Any? = null,
    val errorData: Any? = null
)
