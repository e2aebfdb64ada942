/*
 * Bundles two required strings, a sender request number and a registration number, into one
 * request value.
 */
package app.common.data.model.payment

data class VerifyStatusRequest(
    val senderRequestNumber: String,
    val registrationNumber: String
)
