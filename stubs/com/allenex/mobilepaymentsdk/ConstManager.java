// Stand-in for a part of the card-payment SDK (not the real SDK): written from its callers in
// PaymentGateway and the payment activities, talking to the billing stand-in on the stub server.
package com.allenex.mobilepaymentsdk;

/** Endpoints of the payment gateway (relative to BackendCom's base URL), error codes, gateway key. */
public final class ConstManager {
    private ConstManager() {}

    public static final String PaymentCreation_URL = "gateway/payment/creation";
    public static final String TDEnrollmentCheck_URL = "gateway/payment/3ds-enrollment";
    public static final String PaymentConfirmation_URL = "gateway/payment/confirmation";
    public static final String StatusInquiry_URL = "gateway/payment/status";

    public static final String creationInitializationException = "1001";
    public static final String creationProcessingException = "1002";
    public static final String confirmationInitializationException = "2001";
    public static final String confirmationProcessingException = "2002";
    public static final String sessionUpdateException = "2003";
    public static final String _3DSecureInitializationException = "3001";
    public static final String _3DSecureProcessingException = "3002";
    public static final String statusInquiryInitializationException = "4001";
    public static final String statusInquiryProcessingException = "4002";

    /** The gateway's RSA public key (X.509, Base64): encrypts secrets to it, verifies what it signs. */
    public static final String GatewayPublicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0JcBsinVGxUGO5K34Z+GKP7g+sli6z1vSSJhtXGzmNJIXXKp"
            + "BvXfVpEtH9U1mIk8G6JoMyjw7snxUE4MIR62xaXgdqhlNMRl1n6iDo9iiH4FbhWESZgIo2OsGT7jWtFlhVzPpCWlxbBO"
            + "637MfYFHw5BxZ/DyUnA0djJ+aBEUZHVsV9e0QGDkBWUf0oM7HhfIlyZCnVsYYcxNag2UeoT2RuOZv8d/+crggAUWrrGP"
            + "6y7HFWYI2ma7AG9TI6ggPq5FJANeTayOLo+ZtLG7atwiwqpPGOvT3moklGymbEyoSE4+aDvRpw7vnJ2L+w9CwCvZ+i/S"
            + "YgjwKYSd9zW1Ft6OewIDAQAB";
}
