/*
 * Builds a payment creation request and turns it into JSON with Gson. The caller fills the public
 * fields and nested mechanism and settlement objects, then calls serialize once. That call
 * encrypts the sender password, stamps fixed source fields and caches the JSON string.
 */
package com.allenex.mobilepaymentsdk;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentCreationRequest {
    public Sender Sender = new Sender();
    public String ServiceCode;
    public String UserUniqueIdentifier;
    public String SenderRequestNumber;
    public String SenderInvoiceNumber;
    public String Currency;
    public List<SettlementAmount> SettlementAmounts= new ArrayList<SettlementAmount>();
    /**
     * Sent under the JSON key RequestInitiationDescription rather than the field name.
     */
    @SerializedName("RequestInitiationDescription") public String Description;
    public String AdditionalInfo;
    @SerializedName("ExpiryDate") public String RequestExpiryDate;
    public PaymentMechanism PaymentMechanism= new PaymentMechanism();
    public String IP;
    public int RequestSourceID;



    /**
     * Gson skips transient fields, so the cached JSON is never nested inside itself.
     */
    public transient String serializedPaymentCreationRequest;
    public static class PaymentMechanism {
        public PaymentMechanismType Type;
        public Channel Channel = new Channel();
        public MobileWallet MobileWallet = new MobileWallet();
        public Meeza Meeza = new Meeza();

    }

    public static class Meeza {

        public Tahweel Tahweel = new Tahweel();

    }


    public static class Tahweel {
        /**
         * Gson also writes non-public fields, so "R2P" is sent unless this is changed.
         */
        String PaymentMethod = "R2P";

        public String MobileNumber;

    }
    public static class MobileWallet {
        public String MobileNumber;

    }

    public static class Channel {
        public String MobileNumber;
        public String Email;

    }

    /**
     * Gson writes these by constant name, such as "Meeza", not as a number.
     */
    public enum PaymentMechanismType {
        NotSet,
        Card,
        Channel,
        MobileWallet,
        Meeza
    }

    public static class CurrencyTypes {
        public static String EGP = "EGP";
    }

    public static class SettlementAmount {
        public int SettlementAccountCode;
        public String Description;
        public double Amount;

    }

    public static class Sender {
        public String Id;
        public String Name;
        public String Password;

    }


    public String serialize() throws Exception {
        this.Sender.Password = CryptoHelper.RSAEncrypt(this.Sender.Password);

        this.IP = "0.0.0.0";
        this.RequestSourceID = 2;
        serializedPaymentCreationRequest = new Gson().toJson(this);

        return serializedPaymentCreationRequest;
    }
}
