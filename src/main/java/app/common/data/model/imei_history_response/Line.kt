/*
 * Holds one IMEI number paired with its mobile number, both required strings.
 */
package app.common.data.model.imei_history_response

data class Line(
    val imeiNumber: String,
    val mobileNumber: String
)
