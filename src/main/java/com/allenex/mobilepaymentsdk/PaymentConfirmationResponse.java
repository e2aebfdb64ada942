/*
 * Holds the decoded reply to a payment confirmation, with Gson annotations mapping some JSON keys
 * and enum values. Implementing Serializable, down to the nested Sender and enum, lets the whole
 * object be written with Java serialization.
 */
package com.allenex.mobilepaymentsdk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentConfirmationResponse implements Serializable {
    public Sender Sender = new Sender();
    public String ResponseCode;
    public String ResponseMessage;
    public String SenderRequestNumber;
    public String PaymentRequestNumber;
    /**
     * Gson reads this field from the JSON key "AuthoriztionDateTime", spelled exactly as given,
     * not from the field name.
     */
    @SerializedName("AuthoriztionDateTime") public String AuthorizationDateTime;
    public double CustomerAuthorizationAmount;
    public double PaymentRequestTotalAmount;
    public double CollectionFeesAmount;
    public String AuthorizationCode;
    public String AuthorizingInstitution;
    public String TransactionNumber;
    /**
     * Stays false unless the payload carries IsConfirmed as true.
     */
    public boolean IsConfirmed = false;


    public static class Sender implements Serializable {
        public String Id;
        public String Name;
        public String Password;
    }

    enum AuthorizingMechanism implements Serializable {
        /**
         * Gson reads these constants from the quoted numbers "0" to "4", so "3" becomes
         * MobileWallet.
         */
        @SerializedName("0")
        NotSet,
        @SerializedName("1")
        Card,
        @SerializedName("2")
        Channel,
        @SerializedName("3")
        MobileWallet,
        @SerializedName("4")
        Meeza
    }

    public String ReconciliationDate;
    public AuthorizingMechanism AuthorizingMechanism;
}
