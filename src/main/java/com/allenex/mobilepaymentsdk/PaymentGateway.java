/*
 * Runs payment creation, card payment confirmation and status inquiry against a backend. Each
 * request is encrypted with CryptoHelper's AES key, and that key is sent RSA-encrypted beside it.
 * Every public call first validates its request, then runs the HTTP exchange on a new thread and
 * posts the result to a Handler on the thread that started the exchange. Card confirmation is a
 * chain: Gateway session update, 3-D Secure enrollment check, then either a 3-D Secure screen or
 * the final confirmation call. Instance fields carry state across these asynchronous steps, and
 * the host activity must forward activity results to handle3DSecureAuthenticationResult.
 */
package com.allenex.mobilepaymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.mastercard.gateway.android.sdk.Gateway;
import com.mastercard.gateway.android.sdk.Gateway3DSecureCallback;
import com.mastercard.gateway.android.sdk.GatewayCallback;
import com.mastercard.gateway.android.sdk.GatewayMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentGateway 
{

	private Gateway gateway = null;
	private String apiVersion = null;
	private Gson gson = null;
	private Activity clientActivity = null;
	/**
	 * These three are written by ConfirmPayment and read by later steps on other threads
	 * (check3DEnrollment, confirmPayment and the inner callbacks). A second ConfirmPayment call
	 * before the first finishes overwrites what the first flow still reads.
	 */
	private PaymentConfirmationRequest paymentConfirmationRequest = null;
	private String paymentConfirmationSignature = null;
	private PaymentConfirmationCallback callback = null;
	private String currency = null;
	private String allenexPassword = null;
	/**
	 * Pending mobile wallet result: the creation thread saves the response and callback here, and
	 * handle3DSecureAuthenticationResult delivers them after the wallet screen returns RESULT_OK.
	 */
	private PaymentCreationResponse paymentCreationResponse = null;
	private PaymentCreationCallback paymentCreationCallback = null;
	private boolean isMobileWallet = false;
	/**
	 * Request codes passed to startActivityForResult; handle3DSecureAuthenticationResult routes on
	 * them, so the two values must stay distinct.
	 */
	private int REQUEST_WALLET_AUTH = 20000;
	private int REQUEST_3D_SECURE = 10000;
	
	/**
	 * Sets up the Gateway client and keeps the activity used to launch the 3-D Secure and wallet
	 * screens; allenexPassword is later compared with the password in each verified response.
	 */
	public PaymentGateway(Activity parentActivity, String allenexPassword, String mpgsMerchantId, String apiVersion, int gatewayRegion, String currency) 
	{
		gateway = new Gateway();
		gson = new Gson();
		clientActivity = parentActivity;
		this.allenexPassword = allenexPassword;
		gateway.setMerchantId(mpgsMerchantId);
		// gatewayRegion is an ordinal index into Gateway.Region.values(), so it must lie between 0
		// and the number of regions minus one, otherwise an ArrayIndexOutOfBoundsException is
		// thrown.
		gateway.setRegion(Gateway.Region.values()[gatewayRegion]);
		this.apiVersion = apiVersion;
		this.currency = currency;
	}
	
	/**
	 * The outcome is always reported through callback, never thrown, whether it comes from
	 * validation, encryption or the network. The request's serializedPaymentCreationRequest must
	 * already hold the JSON to send, because that string is what gets encrypted.
	 */
	public void CreatePayment(PaymentCreationRequest paymentCreationRequest, String requestSignature, String PublicKeyModulus, PaymentCreationCallback callback)
	{
		try
		{
			// A null nested object such as Sender or PaymentMechanism raises an exception here
			// too, which the catch below reports like any missing parameter.
			if(TextUtils.isEmpty(paymentCreationRequest.Sender.Id)
					|| TextUtils.isEmpty(paymentCreationRequest.Sender.Name)
					|| TextUtils.isEmpty(paymentCreationRequest.Sender.Password)
					|| TextUtils.isEmpty(paymentCreationRequest.SenderRequestNumber)
					|| TextUtils.isEmpty(paymentCreationRequest.UserUniqueIdentifier)
					|| TextUtils.isEmpty(paymentCreationRequest.ServiceCode)
					|| paymentCreationRequest.SettlementAmounts.size() <= 0
					|| paymentCreationRequest.PaymentMechanism.Type == null)
			{
				throw new Exception("Missing parameters in Payment Creation request");
			}
			if(paymentCreationRequest.PaymentMechanism.Type == PaymentCreationRequest.PaymentMechanismType.Channel
					&& (TextUtils.isEmpty(paymentCreationRequest.PaymentMechanism.Channel.Email)
					|| TextUtils.isEmpty(paymentCreationRequest.PaymentMechanism.Channel.MobileNumber)))
			{
				throw new Exception("Missing parameters in Channel Payment request");
			}
			// Read later on the worker thread to decide whether the result goes straight to the
			// callback or waits for the wallet authentication screen.
			isMobileWallet = paymentCreationRequest.PaymentMechanism.Type == PaymentCreationRequest.PaymentMechanismType.MobileWallet;
			
			RequestPackage requestPackage = new RequestPackage();
			APIRequest apiRequest = new APIRequest();
			
			apiRequest.SenderID = paymentCreationRequest.Sender.Id;
			apiRequest.RequestObject =  CryptoHelper.AESEncrypt(paymentCreationRequest.serializedPaymentCreationRequest);
			// A caller-supplied signature is used as is; only when it is empty is a hash computed
			// over the encrypted payload.
			if(TextUtils.isEmpty(requestSignature))
			{
				apiRequest.HashedRequestObject = CryptoHelper.hashRequest(apiRequest.RequestObject);
			}
			else
			{
				apiRequest.HashedRequestObject = requestSignature;
			}
			// The shared AES key travels RSA-encrypted so the backend can decrypt RequestObject.
			apiRequest.RandomSecret = CryptoHelper.RSAEncrypt(CryptoHelper.AESKey);
			
			requestPackage.setEndPoint(ConstManager.PaymentCreation_URL);
			requestPackage.setMethod("POST");
			
			requestPackage.setJsonRequest(gson.toJson(apiRequest));
			
			this.callPaymentCreationAPIMethod(requestPackage, PublicKeyModulus, callback);
		}
		catch(Exception e)
		{
			// Errors are queued on this thread's looper rather than delivered inline, so onError
			// runs after CreatePayment has returned, just like a network result.
			Handler handler = new Handler(msg -> {
				return handlePaymentCreationCallbackMessage(callback, msg.obj);
			});
			Message msg = handler.obtainMessage();
			msg.obj = new PaymentException(ConstManager.creationInitializationException, e);
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * With a card number the flow is session update, then enrollment check, then a 3-D Secure
	 * screen or a direct confirmation. With a card token it goes straight to confirmation. Every
	 * failure reaches callback.onError.
	 */
	public void ConfirmPayment(PaymentConfirmationRequest paymentConfirmationRequest, String requestSignature, PaymentConfirmationCallback callback)
	{
		UpdateSessionCallback updateSessionCallback = new UpdateSessionCallback();
		// Stored before validation, so even a rejected request replaces the state of any flow
		// still in progress.
		this.paymentConfirmationRequest = paymentConfirmationRequest;
		this.paymentConfirmationSignature = requestSignature;
		this.callback = callback;
		
		try
		{
			if(TextUtils.isEmpty(paymentConfirmationRequest.Sender.Id)
					|| TextUtils.isEmpty(paymentConfirmationRequest.Sender.Name)
					|| TextUtils.isEmpty(paymentConfirmationRequest.Sender.Password)
					|| TextUtils.isEmpty(paymentConfirmationRequest.SenderRequestNumber)
					|| TextUtils.isEmpty(paymentConfirmationRequest.SessionID)
					|| paymentConfirmationRequest.Amount <= 0
					|| TextUtils.isEmpty(paymentConfirmationRequest.CardRequestNumber))
			{
				throw new Exception("Missing parameters in Payment Confirmation request");
			}
			
			// Exactly one of CardToken or CardNumber must be set; both empty or both filled is
			// rejected.
			if(TextUtils.isEmpty(paymentConfirmationRequest.CardToken)
					&& TextUtils.isEmpty(paymentConfirmationRequest.Card.CardNumber))
			{
				throw new Exception("Payment can't be processed without Card Token or Card Number");
			}
			else if(!TextUtils.isEmpty(paymentConfirmationRequest.CardToken)
					&& !TextUtils.isEmpty(paymentConfirmationRequest.Card.CardNumber))
			{
				throw new Exception("Card Token and Card Number can't be used in the same request");
			}
			else if(!TextUtils.isEmpty(paymentConfirmationRequest.Card.CardNumber))
			{
				if(!TextUtils.isEmpty(paymentConfirmationRequest.Card.CardCVV)
						&& !TextUtils.isEmpty(paymentConfirmationRequest.Card.CardExpiryMonth)
						&& !TextUtils.isEmpty(paymentConfirmationRequest.Card.CardExpiryYear)
						&& !TextUtils.isEmpty(paymentConfirmationRequest.Card.NameOnCard))
				{
					// Attaches the raw card details to the Gateway session; UpdateSessionCallback
					// continues the chain with the enrollment check.
					this.updateSession(paymentConfirmationRequest.Card.NameOnCard, paymentConfirmationRequest.Card.CardNumber, paymentConfirmationRequest.Card.CardExpiryMonth, paymentConfirmationRequest.Card.CardExpiryYear, paymentConfirmationRequest.Card.CardCVV, paymentConfirmationRequest.SessionID, updateSessionCallback);
				}
				else
				{
					throw new Exception("Missing parameters in Card Details");
				}
			}
			else if(!TextUtils.isEmpty(paymentConfirmationRequest.CardToken))
			{
				// A saved token skips the session update and 3-D Secure and calls the confirmation
				// endpoint directly.
				this.confirmPayment();
			}
		}
		catch(Exception e)
		{
			Handler handler = new Handler(msg -> {
				return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
			});
			Message msg = handler.obtainMessage();
			msg.obj = new PaymentException(ConstManager.confirmationInitializationException, e);
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Same envelope as CreatePayment, built from serializedPaymentStatusInquiryReq. The callback
	 * is never given an exception directly; every outcome arrives through its onSuccess or
	 * onError.
	 */
	public void GetPaymentStatus(PaymentStatusInquiryRequest paymentStatusInquiryReq, String requestSignature, PaymentStatusInquiryCallback callback)
	{		
		try
		{
			if(TextUtils.isEmpty(paymentStatusInquiryReq.Sender.Id)
					|| TextUtils.isEmpty(paymentStatusInquiryReq.Sender.Name)
					|| TextUtils.isEmpty(paymentStatusInquiryReq.Sender.Password)
					|| TextUtils.isEmpty(paymentStatusInquiryReq.SenderRequestNumber))
			{
				throw new Exception("Missing parameters in Payment Status Inquiry request");
			}
			
			RequestPackage requestPackage = new RequestPackage();
			APIRequest apiRequest = new APIRequest();
			
			apiRequest.SenderID = paymentStatusInquiryReq.Sender.Id;
			apiRequest.RequestObject =  CryptoHelper.AESEncrypt(paymentStatusInquiryReq.serializedPaymentStatusInquiryReq);
			if(TextUtils.isEmpty(requestSignature))
			{
				apiRequest.HashedRequestObject = CryptoHelper.hashRequest(apiRequest.RequestObject);
			}
			else
			{
				apiRequest.HashedRequestObject = requestSignature;
			}
			apiRequest.RandomSecret = CryptoHelper.RSAEncrypt(CryptoHelper.AESKey);
			
			requestPackage.setEndPoint(ConstManager.StatusInquiry_URL);
			requestPackage.setMethod("POST");
			
			requestPackage.setJsonRequest(gson.toJson(apiRequest));
			
			this.callPaymentStatusInquiryAPIMethod(requestPackage, callback);
		}
		catch(Exception e)
		{
			Handler handler = new Handler(msg -> {
				return handlePaymentStatusInquiryCallbackMessage(callback, msg.obj);
			});
			Message msg = handler.obtainMessage();
			msg.obj = new PaymentException(ConstManager.statusInquiryInitializationException, e);
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * The host activity must call this from onActivityResult. Code 10000 hands the result to the
	 * Gateway SDK's 3-D Secure parser, while code 20000 with RESULT_OK releases the stored mobile
	 * wallet creation response.
	 */
	public void handle3DSecureAuthenticationResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == REQUEST_3D_SECURE)
		{
			Gateway.handle3DSecureResult(requestCode, resultCode, data, new ThreeDSecureCallback());
		}
		else if(requestCode == REQUEST_WALLET_AUTH && resultCode == Activity.RESULT_OK)
		{
			String jsonRes = data.getStringExtra("com.mastercard.gateway.android.ACS_RESULT");
			new GatewayMap(jsonRes);
			this.handlePaymentCreationCallbackMessage(this.paymentCreationCallback, this.paymentCreationResponse);
		}
	}
	
	/**
	 * The keys are the Gateway session's dotted field paths for a provided card; apiVersion
	 * selects the gateway API version used for the update.
	 */
	private void updateSession(String nameOnCard, String cardNumber, String expiryMonth, String expiryYear, String cvv, String sessionId, UpdateSessionCallback callback)
	{
		GatewayMap request = new GatewayMap()
				.set("sourceOfFunds.provided.card.nameOnCard", nameOnCard)
		        .set("sourceOfFunds.provided.card.number", cardNumber)
		        .set("sourceOfFunds.provided.card.securityCode", cvv)
		        .set("sourceOfFunds.provided.card.expiry.month", expiryMonth)
		        .set("sourceOfFunds.provided.card.expiry.year", expiryYear);
		
		gateway.updateSession(sessionId, apiVersion, request, callback);
	}
	
    /**
     * Moves a value to a new key and leaves the object unchanged when oldKey is absent; a value
     * already under newKey is overwritten.
     */
    private static void renameKey(JSONObject json, String oldKey, String newKey) throws JSONException
    {
        if (json.has(oldKey))
            json.put(newKey, json.remove(oldKey));
    }
    
    /**
     * The Handler is created here on the calling thread, so the worker thread's result is handled
     * back on that thread's looper.
     */
    private void callPaymentCreationAPIMethod(RequestPackage requestPackage, String publicKeyModulus, PaymentCreationCallback callback)
    {
    	Handler handler = new Handler(msg -> {
			return handlePaymentCreationCallbackMessage(callback, msg.obj);
		});
    	Thread thread = new Thread()
    	{
    		public void run()
    		{
    			Message resultMsg = handler.obtainMessage();
    			try
    			{
    				String response = BackendCom.downloadFromFeed(requestPackage);
    				
    				APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
    				
    				// The response's RequestObject is decrypted with the same AES key that
    				// encrypted the request.
    				String decryptedRequestObject = CryptoHelper.AESDecrypt(apiResponse.RequestObject);
    				PaymentCreationResponse paymentCreationRes = gson.fromJson(decryptedRequestObject, PaymentCreationResponse.class);

    				// Any code other than "000" becomes a PaymentException carrying the backend's
    				// code and message. For example, "051" is stored in resultMsg.obj, rethrown
    				// wrapped, and kept by the outer catch because obj is already set.
    				if(!paymentCreationRes.ResponseCode.equals("000") && paymentCreationRes != null)
					{
						try 
						{
							resultMsg.obj = new PaymentException(paymentCreationRes.ResponseCode, new Exception(paymentCreationRes.ResponseMessage));
							throw new PaymentException(paymentCreationRes.ResponseCode, new Exception(paymentCreationRes.ResponseMessage));
						}
						catch (PaymentException e) 
						{
							throw new RuntimeException(e);
						}
					}

					// The signature is checked against the encrypted payload, and then the echoed
					// sender password is compared with the one given to the constructor; either
					// failure becomes a creationProcessingException.
					if(CryptoHelper.verifySignature(apiResponse.RequestObject, apiResponse.HashedRequestObject))
					{
						if(CryptoHelper.verifyPassword(paymentCreationRes.Sender.Password, allenexPassword))
						{
							// The AES key is RSA-encrypted under the caller's public key modulus
							// so the caller can decrypt the payload itself.
							paymentCreationRes.RequestDecryptionKey = CryptoHelper.RSAEncryptRequestKey(CryptoHelper.AESKey, publicKeyModulus);
							// Wallet payments defer delivery until the wallet screen returns. The
							// flag is cleared here so the next creation starts out as non-wallet
							// unless set again.
							if(isMobileWallet)
							{
								paymentCreationCallback = callback;
								isMobileWallet = false;
								paymentCreationResponse = paymentCreationRes;
								startWalletAuthActivity(paymentCreationRes.WalletPinRedirectURL, "Mobile Wallet Auth");
								// the result is delivered from handle3DSecureAuthenticationResult
								return;
							}
							else
								resultMsg.obj = paymentCreationRes;
						}
						else
						{
							throw new Exception("e-finance password not verified");
						}
					}
					else
					{
						throw new Exception("e-finance signature not verified");
					}
    			}
    			catch(Exception e)
				{
    				// Keeps a backend error already placed in obj and only wraps other failures.
    				if(resultMsg.obj == null)
    					resultMsg.obj = new PaymentException(ConstManager.creationProcessingException, e);
				}
				
				handler.sendMessage(resultMsg);
    		}
    	};
    	thread.start();
    }
    
	/**
	 * Returning true tells the Handler the message was consumed. Any non-exception object is cast
	 * to PaymentCreationResponse, and a null callback silently drops the result.
	 */
	boolean handlePaymentCreationCallbackMessage(PaymentCreationCallback callback, Object result)
	{
		if(callback != null)
		{
			if(result instanceof PaymentException)
			{
				callback.onError((PaymentException)result);
			}
			else
			{
				callback.onSuccess((PaymentCreationResponse)result);
			}
		}
		return true;
	}
    
	/**
	 * Unlike creation and confirmation, no response code is checked here; any verified response is
	 * passed on to onSuccess.
	 */
	private void callPaymentStatusInquiryAPIMethod(RequestPackage requestPackage, PaymentStatusInquiryCallback callback)
    {
    	Handler handler = new Handler(msg -> {
			return handlePaymentStatusInquiryCallbackMessage(callback, msg.obj);
		});
    	Thread thread = new Thread()
    	{
    		public void run()
    		{
    			Message resultMsg = handler.obtainMessage();
    			try
    			{
    				String response = BackendCom.downloadFromFeed(requestPackage);
    				
    				APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
    				
    				String decryptedRequestObject = CryptoHelper.AESDecrypt(apiResponse.RequestObject);
    				PaymentStatusInquiryResponse transactionStatusInquiryResponse = gson.fromJson(decryptedRequestObject, PaymentStatusInquiryResponse.class);
    				
					if(CryptoHelper.verifySignature(apiResponse.RequestObject, apiResponse.HashedRequestObject))
					{
						// The password check applies only when a nested confirmation response is
						// present; otherwise the inquiry response is returned after the signature
						// check alone.
						if(transactionStatusInquiryResponse.PaymentConfirmationResponse != null)
						{
							if(CryptoHelper.verifyPassword(transactionStatusInquiryResponse.PaymentConfirmationResponse.Sender.Password, allenexPassword))
							{
								resultMsg.obj = transactionStatusInquiryResponse;
							}
							else
							{
								throw new Exception("e-finance password not verified");
							}
						}
						else
						{
							resultMsg.obj = transactionStatusInquiryResponse;
						}
					}
					else
					{
						throw new Exception("e-finance signature not verified");
					}
    			}
    			catch(Exception e)
				{
    				// Every failure, including JSON or decryption errors, becomes a
    				// statusInquiryProcessingException.
    				resultMsg.obj = new PaymentException(ConstManager.statusInquiryProcessingException, e);
				}
				
				handler.sendMessage(resultMsg);
    		}
    	};
    	thread.start();
    }
    
	boolean handlePaymentStatusInquiryCallbackMessage(PaymentStatusInquiryCallback callback, Object result)
	{
		if(callback != null)
		{
			if(result instanceof PaymentException)
			{
				callback.onError((PaymentException)result);
			}
			else
			{
				callback.onSuccess((PaymentStatusInquiryResponse)result);
			}
		}
		return true;
	}
	
	/**
	 * Receives the Gateway SDK's session-update result and either starts the enrollment check or
	 * reports the failure to the confirmation callback stored by ConfirmPayment.
	 */
	class UpdateSessionCallback implements GatewayCallback
	{
		private Gson gson = new Gson();

		@Override
		public void onSuccess(GatewayMap response) 
		{
			try 
			{
				// The session response is not inspected; a successful update simply moves on to
				// the enrollment check.
				PaymentGateway.this.check3DEnrollment();
			} 
			catch(Exception e)
			{
				Handler handler = new Handler(msg -> {
					return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
				});
				Message resultMsg = handler.obtainMessage();
		    	resultMsg.obj = new PaymentException(ConstManager._3DSecureInitializationException, e);
				handler.sendMessage(resultMsg);
			}
		}

		@Override
		public void onError(Throwable e) 
		{
			// String.valueOf keeps a null message from causing an exception in the logging call.
			Log.i("Error", String.valueOf(e.getMessage()));
			
			Handler handler = new Handler(msg -> {
				return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
			});
			Message resultMsg = handler.obtainMessage();
	    	resultMsg.obj = new PaymentException(ConstManager.sessionUpdateException, new Exception(e));
			handler.sendMessage(resultMsg);
		}
	}
	
	/**
	 * The response is decrypted before the signature check, but it is parsed into
	 * TDEnrollmentCheckResponse only after the signature verifies.
	 */
	private void call3DEnrollmentCheckAPIMethod(RequestPackage requestPackage, ThreeDEnrollmentCheckCallback callback)
    {
    	Handler handler = new Handler(msg -> {
			return handle3DEnrollmentCheckCallbackMessage(callback, msg.obj);
		});
    	Thread thread = new Thread()
    	{
    		public void run()
    		{
    			Message resultMsg = handler.obtainMessage();
    			try
    			{
    				String response = BackendCom.downloadFromFeed(requestPackage);
    				
    				APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
    				
    				String decryptedRequestObject = CryptoHelper.AESDecrypt(apiResponse.RequestObject);
    				
    				if(CryptoHelper.verifySignature(apiResponse.RequestObject, apiResponse.HashedRequestObject))
					{
						resultMsg.obj = gson.fromJson(decryptedRequestObject, TDEnrollmentCheckResponse.class);
					}
					else
					{
						throw new Exception("e-finance signature not verified");
					}
    			}
    			catch(Exception e)
				{
    				resultMsg.obj = new PaymentException(ConstManager._3DSecureProcessingException, e);
				}
				
				handler.sendMessage(resultMsg);
    		}
    	};
    	thread.start();
    }
    
	/**
	 * Reports to the enrollment callback rather than to the user's callback;
	 * TDEnrollmentCheckCallback decides what happens next.
	 */
	boolean handle3DEnrollmentCheckCallbackMessage(ThreeDEnrollmentCheckCallback callback, Object result)
	{
		if(callback != null)
		{
			if(result instanceof PaymentException)
			{
				callback.onError((PaymentException)result);
			}
			else
			{
				callback.onSuccess((TDEnrollmentCheckResponse)result);
			}
		}
		return true;
	}
    
	/**
	 * Builds the confirmation envelope from the stored request and signature, so it works only
	 * after ConfirmPayment has set those fields. It is called from the token path, after a
	 * non-enrolled check, or after a passed 3-D Secure step.
	 */
	private void confirmPayment() throws Exception
	{
		RequestPackage requestPackage = new RequestPackage();
		APIRequest apiRequest = new APIRequest();
		
		apiRequest.SenderID = paymentConfirmationRequest.Sender.Id;
		apiRequest.RequestObject = CryptoHelper.AESEncrypt(paymentConfirmationRequest.serializedPaymentConfirmationRequest);
		if(TextUtils.isEmpty(paymentConfirmationSignature))
		{
			apiRequest.HashedRequestObject = CryptoHelper.hashRequest(apiRequest.RequestObject);
		}
		else
		{
			apiRequest.HashedRequestObject = paymentConfirmationSignature;
		}
		apiRequest.RandomSecret = CryptoHelper.RSAEncrypt(CryptoHelper.AESKey);
		
		requestPackage.setEndPoint(ConstManager.PaymentConfirmation_URL);
		requestPackage.setMethod("POST");
		
		requestPackage.setJsonRequest(gson.toJson(apiRequest));
		
		this.callPaymentConfirmationAPIMethod(requestPackage, this.callback);
	}
	
	/**
	 * Same shape as callPaymentCreationAPIMethod, except that success here is ResponseCode "0"
	 * rather than "000", and there is no wallet branch.
	 */
	private void callPaymentConfirmationAPIMethod(RequestPackage requestPackage, PaymentConfirmationCallback callback)
    {
    	Handler handler = new Handler(msg -> {
			return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
		});
    	Thread thread = new Thread()
    	{
    		public void run()
    		{
    			Message resultMsg = handler.obtainMessage();
    			try
    			{
    				String response = BackendCom.downloadFromFeed(requestPackage);
    				
    				APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
    				
    				String decryptedRequestObject = CryptoHelper.AESDecrypt(apiResponse.RequestObject);
    				PaymentConfirmationResponse paymentConfirmationRes = gson.fromJson(decryptedRequestObject, PaymentConfirmationResponse.class);

    				// For example, ResponseCode "05" is reported as a PaymentException with code
    				// "05" and the backend's message; "0" goes on to the signature and password
    				// checks.
    				if(!paymentConfirmationRes.ResponseCode.equals("0") && paymentConfirmationRes != null)
					{
						try 
						{
							resultMsg.obj = new PaymentException(paymentConfirmationRes.ResponseCode, new Exception(paymentConfirmationRes.ResponseMessage));
							throw new PaymentException(paymentConfirmationRes.ResponseCode, new Exception(paymentConfirmationRes.ResponseMessage));
						}
						catch (PaymentException e) 
						{
							throw new RuntimeException(e);
						}
					}

					if(CryptoHelper.verifySignature(apiResponse.RequestObject, apiResponse.HashedRequestObject))
					{
						if(CryptoHelper.verifyPassword(paymentConfirmationRes.Sender.Password, allenexPassword))
						{
							resultMsg.obj = paymentConfirmationRes;
						}
						else
						{
							throw new Exception("e-finance password not verified");
						}
					}
					else
					{
						throw new Exception("e-finance signature not verified");
					}
    			}
    			catch(Exception e)
				{
    				// Keeps the backend error stored above and wraps any other failure as a
    				// confirmationProcessingException.
    				if(resultMsg.obj == null)
    					resultMsg.obj = new PaymentException(ConstManager.confirmationProcessingException, e);
				}
				
				handler.sendMessage(resultMsg);
    		}
    	};
    	thread.start();
    }
    
	/**
	 * Callers pass either the stored confirmation callback or the one given to
	 * callPaymentConfirmationAPIMethod; non-exception results are cast to
	 * PaymentConfirmationResponse.
	 */
	boolean handlePaymentConfirmationCallbackMessage(PaymentConfirmationCallback callback, Object result)
	{
		if(callback != null)
		{
			if(result instanceof PaymentException)
			{
				callback.onError((PaymentException)result);
			}
			else
			{
				callback.onSuccess((PaymentConfirmationResponse)result);
			}
		}
		return true;
	}
    
	
	/**
	 * Chooses between direct confirmation and the 3-D Secure challenge based on the enrollment
	 * check, and routes every error to the stored confirmation callback.
	 */
	class TDEnrollmentCheckCallback implements ThreeDEnrollmentCheckCallback
	{

		@Override
		public void onSuccess(TDEnrollmentCheckResponse response) 
		{
			try
			{
				// A code other than "0" is reported as invalid card data. With "0", veResEnrolled
				// "N" confirms at once, and any other value shows the challenge HTML from
				// htmlBodyContent.
				if (response.ResponseCode.equals("0"))
				{
					// not enrolled in 3D Secure: confirm directly
					if (response.veResEnrolled.equals("N")) {
						PaymentGateway.this.confirmPayment();
					}
					else
					{
						PaymentGateway.this.start3DSecureActivity(response.htmlBodyContent, null);
					}
				}
				else
				{
					throw new Exception("Invalid Card Data");
				}
			}
			catch(Exception excep)
			{
				Handler handler = new Handler(msg -> {
					return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
				});
				Message resultMsg = handler.obtainMessage();
		    	resultMsg.obj = new PaymentException(ConstManager.confirmationInitializationException, excep);
				handler.sendMessage(resultMsg);
			}
			
		}

		@Override
		public void onError(PaymentException error) 
		{
			// The backend or processing error is passed on unchanged instead of being wrapped
			// again.
			Log.i("Error", String.valueOf(error.details.getMessage()));
			Handler handler = new Handler(msg -> {
				return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
			});
			Message resultMsg = handler.obtainMessage();
	    	resultMsg.obj = error;
			handler.sendMessage(resultMsg);
		}
		
	}
	
	/**
	 * Amount and currency come from the confirmation request and the constructor;
	 * CardRequestNumber and SessionID tie the check to the session updated earlier.
	 */
	private void check3DEnrollment() throws Exception 
	{
		TDEnrollmentCheckRequest enrollmentCheckRequest = new TDEnrollmentCheckRequest();
		enrollmentCheckRequest.CardRequestNumber = paymentConfirmationRequest.CardRequestNumber;
		enrollmentCheckRequest.SessionID = paymentConfirmationRequest.SessionID;
		enrollmentCheckRequest.Currency = currency;
		enrollmentCheckRequest.Amount = paymentConfirmationRequest.Amount;

		RequestPackage requestPackage = new RequestPackage();
		APIRequest apiRequest = new APIRequest();

		apiRequest.SenderID = paymentConfirmationRequest.Sender.Id;
		apiRequest.RequestObject = CryptoHelper.AESEncrypt(enrollmentCheckRequest.serialize());
		apiRequest.RandomSecret = CryptoHelper.RSAEncrypt(CryptoHelper.AESKey);

		requestPackage.setEndPoint(ConstManager.TDEnrollmentCheck_URL);
		requestPackage.setMethod("POST");

		requestPackage.setJsonRequest(gson.toJson(apiRequest));

		this.call3DEnrollmentCheckAPIMethod(requestPackage, new TDEnrollmentCheckCallback());
	}
	
	/**
	 * The 3-D Secure activity receives the challenge HTML and an optional title, and its result
	 * returns under REQUEST_3D_SECURE to handle3DSecureAuthenticationResult.
	 */
	private void start3DSecureActivity(String htmlBodyContent, String title) 
	{
		Intent intent = new Intent(clientActivity, CardOTP3DSecureActivity.class);
		intent.putExtra("com.mastercard.gateway.android.HTML", htmlBodyContent);

		if (null != title) 
		{
			intent.putExtra("com.mastercard.gateway.android.TITLE", title);
		}

		clientActivity.startActivityForResult(intent, REQUEST_3D_SECURE);
	}
	
	/**
	 * Turns the Gateway SDK's 3-D Secure result into either the final confirmation call or a
	 * _3DSecureProcessingException for the stored callback.
	 */
	class ThreeDSecureCallback implements Gateway3DSecureCallback 
	{
        
		@Override
        public void on3DSecureCancel() 
		{
			this.showError();
        }
 
        @Override
        public void on3DSecureComplete(GatewayMap response)
        {
        	// The field that signals failure depends on apiVersion. For example, "45" checks
        	// 3DSecure.summaryStatus for AUTHENTICATION_FAILED, while "50" checks
        	// gatewayRecommendation for DO_NOT_PROCEED; anything else proceeds to confirmation.
        	if(Integer.valueOf(apiVersion) <= 46)
        	{
        		if ("AUTHENTICATION_FAILED".equalsIgnoreCase((String) response.get("3DSecure.summaryStatus"))) 
        		{
        			this.showError();
        			return;
        		}
        	}
        	else
        	{
        		if ("DO_NOT_PROCEED".equalsIgnoreCase((String) response.get("gatewayRecommendation"))) 
        		{
        			this.showError();
                    return;
        		}
        	}
        	
        	try 
			{
				PaymentGateway.this.confirmPayment();
			} 
			catch(Exception ex)
			{
				Handler handler = new Handler(msg -> {
					return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
				});
				Message resultMsg = handler.obtainMessage();
		    	resultMsg.obj = new PaymentException(ConstManager.confirmationInitializationException, ex);
				handler.sendMessage(resultMsg);
			}
        }
        
        /**
         * Shared by cancel and failed authentication; both report the same "3D Secure
         * Authentication Failed" error.
         */
        void showError() 
		{
			Handler handler = new Handler(msg -> {
				return handlePaymentConfirmationCallbackMessage(callback, msg.obj);
			});
			Message resultMsg = handler.obtainMessage();
	    	resultMsg.obj = new PaymentException(ConstManager._3DSecureProcessingException, new Exception("3D Secure Authentication Failed"));
			handler.sendMessage(resultMsg);
		}
    }
	
	/**
	 * Loads the wallet's redirect content in WalletAuthActivity; its result returns under
	 * REQUEST_WALLET_AUTH.
	 */
	private void startWalletAuthActivity(String htmlBodyContent, String title)
	{
		Intent intent = new Intent(clientActivity, WalletAuthActivity.class);
		intent.putExtra("com.mastercard.gateway.android.HTML", htmlBodyContent);

		if (null != title) 
		{
			intent.putExtra("com.mastercard.gateway.android.TITLE", title);
		}

		clientActivity.startActivityForResult(intent, REQUEST_WALLET_AUTH);
	}
}
