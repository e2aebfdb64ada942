// Stand-in for a part of the card gateway SDK (not the real SDK): written from its callers in
// com.allenex.mobilepaymentsdk.PaymentGateway, talking to the billing stand-in on the stub server.
package com.mastercard.gateway.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The card gateway's client: puts card details into a payment session on the gateway (the base
 * URL is the app's one server setting, System property citizen.server) and reads 3-D Secure results.
 */
public class Gateway {
    public enum Region { ASIA_PACIFIC, EUROPE, NORTH_AMERICA, INDIA, CHINA }

    /** The intent extra in which the 3-D Secure page returns its result (JSON). */
    public static final String INTENT_EXTRA_ACS_RESULT = "com.mastercard.gateway.android.ACS_RESULT";

    private String merchantId;
    private Region region;

    public Gateway setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Gateway setRegion(Region region) {
        this.region = region;
        return this;
    }

    /** PUTs the payload into the session on a background thread; the callback runs on the main thread. */
    public void updateSession(String sessionId, String apiVersion, GatewayMap payload, GatewayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String base = System.getProperty("citizen.server", "https://gateway.example/");
                if (!base.endsWith("/")) base += "/";
                URL url = new URL(base + "gateway/api/rest/version/" + apiVersion + "/merchant/" + merchantId + "/session/" + sessionId);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                if (code >= 400) throw new Exception("Gateway session update failed (HTTP " + code + "): " + body);
                GatewayMap response = new GatewayMap(body);
                main.post(() -> callback.onSuccess(response));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }

    /**
     * Passes a 3-D Secure page's result to the callback: RESULT_OK with an ACS result completes, any
     * other result cancels. Returns false when there is no callback to tell.
     */
    public static boolean handle3DSecureResult(int requestCode, int resultCode, Intent data, Gateway3DSecureCallback callback) {
        if (callback == null) return false;
        String acsResult = data == null ? null : data.getStringExtra(INTENT_EXTRA_ACS_RESULT);
        if (resultCode == Activity.RESULT_OK && acsResult != null) callback.on3DSecureComplete(new GatewayMap(acsResult));
        else callback.on3DSecureCancel();
        return true;
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
