/*
 * Response model that pairs a Status with a Result; neither is nullable.
 */
package app.common.data.model.payment

data class PaymentDataResponse (
    val status: Status,
    val result: Result
)
