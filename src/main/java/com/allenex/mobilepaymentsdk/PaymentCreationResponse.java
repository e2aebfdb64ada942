/*
 * Holds the decoded reply to a payment creation request, including saved card tokens and session
 * data. Field names serve directly as the JSON keys. Serializable lets the whole object, nested
 * classes included, go through Java serialization.
 */
package com.allenex.mobilepaymentsdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentCreationResponse implements Serializable {

    public Sender Sender = new Sender();
    /**
     * Starts as an empty list, so code that reads it gets no null when the field was never filled.
     */
    public List<CardToken> CardTokens = new ArrayList<>();
    public String ResponseCode;
    public String ResponseMessage;
    public String OriginalSenderRequestNumber;
    public String PaymentRequestNumber;
    public String AdditionalInfo;
    public String Currency;
    public double OriginalPaymentRequestAmount;
    public double CollectionFeesAmount;
    public double TotalAuthorizationAmount;
    public String RequestDecryptionKey;
    public String SessionId;
    public String CardRequestNumber;
    public String WalletPinRedirectURL;


    /**
     * Serializable here as well, since the outer object's list holds these.
     */
    public static class CardToken implements Serializable {
        public String MaskedCardNumber;
        public String CardExpiry;
        public String CardBrand;
        public boolean IsDefault;
        public String Token;

    }

    public static class Sender implements Serializable {
        public String Id;
        public String Password;
        public String Name;
        public String RandomValue;

    }
}
