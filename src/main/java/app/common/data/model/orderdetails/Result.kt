/*
 * Holds one registration record's device, fee, date and identity fields, each nullable.
 */
package app.common.data.model.orderdetails

data class Result(
    val registrationNumber: String?,
    val model: String?,
    val manufacturerName: String?,
    val deviceImeiNumber: Int?,
    val imeiNumbers: List<String?>?,
    val imeiStatus: String?,
    val registrationStatus: String?,
    val active: String?,
    val registrationType: String?,
    val feesAmount: String?,
    val createdOn: Long?,
    val paymentDate: Long?,
    val arrivalDate: Long?,
    val paymentRequestNumber: String?,
    val passportNumber: String?,
    val fullName: String?,
    val nid: String?,
    val passportPhotoId: String?,
    val stampPhotoId: String?,
    val userPhotoId: String?
)
