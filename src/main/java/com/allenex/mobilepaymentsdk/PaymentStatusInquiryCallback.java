/*
 * Receives GetPaymentStatus outcomes: a parsed response or a PaymentException.
 */
package com.allenex.mobilepaymentsdk;

public interface PaymentStatusInquiryCallback {

	public void onSuccess(PaymentStatusInquiryResponse transactionStatusInquiryResponse);
	public void onError(PaymentException exception);
}
