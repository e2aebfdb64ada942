/*
 * Lets a caller receive either the creation response or a PaymentException.
 */
package com.allenex.mobilepaymentsdk;

public interface PaymentCreationCallback {
    void onSuccess(PaymentCreationResponse paymentCreationResponse);
    void onError(PaymentException paymentException);
}
