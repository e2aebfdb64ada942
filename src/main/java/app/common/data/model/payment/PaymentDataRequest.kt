/*
 * Request model that pairs the imeiNumbers list with a signatureKey string; both are mutable.
 */
package app.common.data.model.payment

data class PaymentDataRequest(
    var imeiNumbers: ArrayList<String>,
    var signatureKey: String,
)
