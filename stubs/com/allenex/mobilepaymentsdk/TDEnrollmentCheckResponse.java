// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

/** ResponseCode "0" on success; veResEnrolled "Y" (then htmlBodyContent is the 3-D Secure page) or "N". */
public class TDEnrollmentCheckResponse {
    public String ResponseCode;
    public String veResEnrolled;
    public String htmlBodyContent;
}
