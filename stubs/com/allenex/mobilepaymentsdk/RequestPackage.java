// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

/** One call to the gateway: endpoint (relative to the gateway URL), HTTP method and JSON body. */
public class RequestPackage {
    private String endPoint;
    private String method = "POST";
    private String jsonRequest;

    public String getEndPoint() { return endPoint; }
    public void setEndPoint(String endPoint) { this.endPoint = endPoint; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getJsonRequest() { return jsonRequest; }
    public void setJsonRequest(String jsonRequest) { this.jsonRequest = jsonRequest; }
}
