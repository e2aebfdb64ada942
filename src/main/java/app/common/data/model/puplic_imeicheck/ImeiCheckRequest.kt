/*
 * Carries the IMEI strings sent in a check request.
 */
package app.common.data.model.puplic_imeicheck

data class ImeiCheckRequest(
    val imeiNumber: List<String>
)
