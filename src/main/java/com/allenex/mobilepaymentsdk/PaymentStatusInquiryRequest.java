/*
 * Holds a status inquiry's fields and produces the JSON that GetPaymentStatus encrypts and sends.
 */
package com.allenex.mobilepaymentsdk;

import com.google.gson.Gson;

public class PaymentStatusInquiryRequest 
{
	public String SenderRequestNumber;
	public transient String serializedPaymentStatusInquiryReq;
	public Sender Sender = new Sender();
	
	public String serialize() throws Exception
	{
		// Encrypts the password in place, so calling serialize twice would encrypt it again.
		Sender.Password = CryptoHelper.RSAEncrypt(Sender.Password);
		Gson gson = new Gson();
		serializedPaymentStatusInquiryReq = gson.toJson(this);
		return serializedPaymentStatusInquiryReq;
	}
	
	public static class Sender
    {
        public String Id;
        public String Name;
        public String Password;
    }
}
