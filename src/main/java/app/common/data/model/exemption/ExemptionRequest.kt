/*
 * Exemption request carrying IMEI numbers, identity details, photos and arrival date; only
 * stampPhoto has a default, of null.
 */
package app.common.data.model.exemption

data class ExemptionRequest(

    val imeiNumbers: List<String?>?,
    val fullName: String?,
    val nid: String?,
    val passportNumber: String?,
    val passportPhoto: String?,
    val stampPhoto: String? = null,
    val userPhoto: String?,
    val dateOfArrival: String?

)
