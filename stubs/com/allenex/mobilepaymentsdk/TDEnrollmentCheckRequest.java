// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

import com.google.gson.Gson;

/** Asks the gateway whether the card in a session takes part in 3-D Secure. */
public class TDEnrollmentCheckRequest {
    public String CardRequestNumber;
    public String SessionID;
    public String Currency;
    public double Amount;

    public String serialize() {
        return new Gson().toJson(this);
    }
}
