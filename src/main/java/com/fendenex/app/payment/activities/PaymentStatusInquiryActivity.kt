/*
 * Declares an activity that holds a payment gateway reference, sender input fields and a continue
 * button, with no behavior of its own.
 */
package com.fendenex.app.payment.activities

import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.allenex.mobilepaymentsdk.PaymentGateway
import com.google.android.material.textfield.TextInputEditText


class PaymentStatusInquiryActivity : AppCompatActivity() {

    /**
     * Every field here is public, mutable and starts null, so each use must null-check it first.
     */
    var paymentGateway: PaymentGateway? = null
    var senderID: TextInputEditText? = null
    var senderName: TextInputEditText? = null
    var senderPassword: TextInputEditText? = null
    var continueButton: Button? = null
    var senderRequestNumber: TextInputEditText? = null
}
