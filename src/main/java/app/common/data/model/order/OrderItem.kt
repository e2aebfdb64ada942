/*
 * Holds one order's device, registration and payment values; equality compares every property.
 */
package app.common.data.model.order

/**
 * Only paymentDate and paymentRequestNumber default to null; all other arguments are required.
 */
data class OrderItem(
    val deviceModel: String,
    val registrationType: String,
    val status: String,
    val registrationNumber: String,
    val amount: String,
    val id: Long,
    val manufacturerName: String,
    val createdOn: Long,
    val paymentDate: String? = null,
    val imeiNumbers: List<String>,
    val registrationStatus: String,
    val paymentType: String?,
    val arrivalDate: Long,
    val paymentRequestNumber: Any? = null
)
