// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

/** The envelope sent to the gateway: the AES-encrypted request, its hash and the RSA-encrypted AES key. */
public class APIRequest {
    public String SenderID;
    public String RequestObject;
    public String HashedRequestObject;
    public String RandomSecret;
}
