// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

import java.io.Serializable;

/** A payment's state: its confirmation, or null while it is not confirmed. */
public class PaymentStatusInquiryResponse implements Serializable {
    public PaymentConfirmationResponse PaymentConfirmationResponse;
}
