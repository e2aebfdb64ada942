// Stand-in for a part of the card gateway SDK (not the real SDK): written from its callers in
// com.allenex.mobilepaymentsdk.PaymentGateway, talking to the billing stand-in on the stub server.
package com.mastercard.gateway.android.sdk;

/** Reports the 3-D Secure page's outcome: completed with the ACS result, or cancelled. */
public interface Gateway3DSecureCallback {
    void on3DSecureComplete(GatewayMap response);
    void on3DSecureCancel();
}
