/*
 * Gives an IMEI check reply's numeric code, with an optional message and untyped error fields.
 */
package app.common.data.model.puplic_imeicheck

data class Status(
    val code: Int,
    val errorMsg : String?,
    val error: Any?,
    val errorData:Any?
)
