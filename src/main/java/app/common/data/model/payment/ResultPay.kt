/*
 * Wraps a single status string; SendConfirmResult carries it as its result.
 */
package app.common.data.model.payment

data class ResultPay(
    val status : String
)
