// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

/** Reports a card payment's confirmation, or a PaymentException. */
public interface PaymentConfirmationCallback {
    void onSuccess(PaymentConfirmationResponse paymentConfirmationResponse);
    void onError(PaymentException paymentException);
}
