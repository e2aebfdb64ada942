// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

/** Reports whether the card takes part in 3-D Secure, or a PaymentException. */
public interface ThreeDEnrollmentCheckCallback {
    void onSuccess(TDEnrollmentCheckResponse response);
    void onError(PaymentException error);
}
