/*
 * Holds one result's registration and device fields, payment request fields, and person and photo
 * fields as plain values with no logic.
 */
package app.common.data.model.order_details_later

/**
 * Only paymentRequestNumber, paymentType and referenceId are non-null. Every other field may be
 * null, and several are typed Any?, so they accept any value. The date-named fields are stored as
 * Long.
 */
data class Result(

    val registrationNumber: String?,
    val model: String?,
    val manufacturerName: String?,
    val deviceImeiNumber: Int?,
    val imeiNumbers: List<String>?,
    val imeiStatus: String?,
    val registrationStatus: String?,
    val active: String?,
    val registrationType: String?,
    val feesAmount: String?,
    val createdOn: Long?,

    val paymentRequestNumber: String,
    val paymentType: String,
    val referenceId: String,
    val referenceExpirationDate: Long?,
    val referenceIdExpired: Boolean?,
    val passportNumber: Any?,
    val arrivalDate: Long?,
    val paymentDate: Long?,
    val fullName: Any?,
    val nid: Any?,
    val passportPhotoId: Any?,
    val stampPhotoId: Any?,
    val userPhotoId: Any?,
)
