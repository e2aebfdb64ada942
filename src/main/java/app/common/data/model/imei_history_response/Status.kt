/*
 * Holds a required numeric code plus three untyped error fields, each defaulting to null.
 */
package app.common.data.model.imei_history_response

data class Status(
    val code: Long,
    val errorMsg: Any? = null,
    val error: Any? = null,
    val errorData: Any? = null
)
