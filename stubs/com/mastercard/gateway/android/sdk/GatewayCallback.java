// Stand-in for a part of the card gateway SDK (not the real SDK): written from its callers in
// com.allenex.mobilepaymentsdk.PaymentGateway, talking to the billing stand-in on the stub server.
package com.mastercard.gateway.android.sdk;

/** Reports a gateway call: the answer as a map, or the error. */
public interface GatewayCallback {
    void onSuccess(GatewayMap response);
    void onError(Throwable throwable);
}
