/*
 * Request model with the same two mutable fields and types as PaymentDataRequest.
 */
package app.common.data.model.payment

data class PaymrtLaterRequest(
    var imeiNumbers: ArrayList<String>,
    var signatureKey: String,
)
