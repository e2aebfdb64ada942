// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sends a RequestPackage to the gateway and returns the answer's body. Blocking: call off the main thread. */
public final class BackendCom {
    private BackendCom() {}

    /** The gateway's base URL: the app's one server setting (System property citizen.server). */
    static String baseUrl() {
        String base = System.getProperty("citizen.server", "https://gateway.example/");
        return base.endsWith("/") ? base : base + "/";
    }

    public static String downloadFromFeed(RequestPackage requestPackage) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + requestPackage.getEndPoint()).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod(requestPackage.getMethod());
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Accept", "application/json");
        if (requestPackage.getJsonRequest() != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(requestPackage.getJsonRequest().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = read(in);
        connection.disconnect();
        if (code >= 400) throw new IOException("Gateway answered HTTP " + code + ": " + body);
        return body;
    }

    static String read(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
