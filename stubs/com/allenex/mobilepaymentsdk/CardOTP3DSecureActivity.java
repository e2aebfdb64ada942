// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mastercard.gateway.android.sdk.Gateway;

/**
 * Stand-in for the 3-D Secure page: there is no card issuer here, so it finishes at once with an
 * authentication that failed (RESULT_OK, ACS result AUTHENTICATION_FAILED / DO_NOT_PROCEED), which
 * Gateway.handle3DSecureResult reports as not authenticated.
 */
public class CardOTP3DSecureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent().putExtra(Gateway.INTENT_EXTRA_ACS_RESULT,
                "{\"3DSecure\":{\"summaryStatus\":\"AUTHENTICATION_FAILED\"},\"gatewayRecommendation\":\"DO_NOT_PROCEED\"}");
        setResult(RESULT_OK, result);
        finish();
    }
}
