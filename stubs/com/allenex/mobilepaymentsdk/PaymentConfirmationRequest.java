// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

import com.google.gson.Gson;

/**
 * Confirms a created payment with a card. The card's details go to the gateway's session (through
 * Gateway.updateSession), so they are transient here and never part of the serialized request.
 */
public class PaymentConfirmationRequest {
    public Sender Sender = new Sender();
    public String SenderRequestNumber;
    public String SessionID;
    public String CardRequestNumber;
    public double Amount;
    public String CardToken;
    public transient Card Card = new Card();
    public transient String serializedPaymentConfirmationRequest;

    /** Encrypts Sender.Password to the gateway (call once per request) and caches the JSON. */
    public String serialize() throws Exception {
        Sender.Password = CryptoHelper.RSAEncrypt(Sender.Password);
        serializedPaymentConfirmationRequest = new Gson().toJson(this);
        return serializedPaymentConfirmationRequest;
    }

    public static class Sender {
        public String Id;
        public String Name;
        public String Password;
    }

    public static class Card {
        public String NameOnCard;
        public String CardNumber;
        public String CardCVV;
        public String CardExpiryMonth;
        public String CardExpiryYear;
        public boolean SaveCardFlag;
    }
}
