// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

/** The gateway's envelope: the AES-encrypted answer and the gateway's signature of it. */
public class APIResponse {
    public String RequestObject;
    public String HashedRequestObject;
}
