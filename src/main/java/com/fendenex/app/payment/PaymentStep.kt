package com.fendenex.app.payment

/**
 * The card payment in progress, handed from CreatePaymentActivity to ConfirmPaymentActivity: the
 * verified server reply as the payment SDK's request data.
 */
object PaymentStep {
    var paymentData: PaymentCreationRequestModel = PaymentCreationRequestModel()
}
