/*
 * Carries an error code and the underlying exception to callbacks.
 */
package com.allenex.mobilepaymentsdk;

/**
 * Extends Throwable, not Exception, so catch (Exception) misses it.
 */
public class PaymentException extends Throwable {
    public String code;
    public Exception details;

    public PaymentException(String code, Exception details) {
        this.code = code;
        this.details = details;
    }
}
