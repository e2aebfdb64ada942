/*
 * Takes card details for a payment that earlier steps prepared, confirms it through the payment
 * gateway SDK, then reports the result to the backend and shows the outcome. setUpPayment builds
 * the gateway from PaymentStep.paymentData, binds views and fills the amount labels from intent
 * extras, and the Continue button checks the card fields before calling confirmPayment. The
 * gateway answers through MobilePaymentConfirmationCallback, whose success path waits five seconds
 * and then calls senConfirm, while onActivityResult hands 3-D Secure results back to the gateway.
 * Each outcome ends in showCustomDialog, whose button, like the back icon and the back key,
 * restarts MainActivity in a cleared task.
 */
package com.fendenex.app.payment.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import app.common.core.util.LocaleHelper
import app.common.data.domain.Api
import app.common.data.model.payment.SendConfirmRequest
import app.common.data.model.payment.SendConfirmResult
import app.common.data.pref.SharedPref
import app.common.presentation.ui.activity.BaseActivity
import app.common.presentation.util.NumberUtils
import app.common.presentation.util.RetrofitPayment

import com.allenex.mobilepaymentsdk.PaymentConfirmationCallback
import com.allenex.mobilepaymentsdk.PaymentConfirmationRequest
import com.allenex.mobilepaymentsdk.PaymentConfirmationResponse
import com.allenex.mobilepaymentsdk.PaymentException
import com.allenex.mobilepaymentsdk.PaymentGateway
import com.google.android.material.textfield.TextInputEditText
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.fendenex.app.payment.PaymentStep

class ConfirmPaymentActivity : BaseActivity() {

    /**
     * Built in setUpPayment from PaymentStep.paymentData. confirmPayment and onActivityResult
     * dereference it with !!, so both rely on onCreate having run first.
     */
    var paymentGateway: PaymentGateway? = null

    /**
     * Assigned in setUpPayment and shown when a payment is sent. Gateway errors and backend
     * replies hide it from their callbacks.
     */
    private lateinit var progressBar: ProgressBar

    var senderID: TextInputEditText? = null
    var senderName: TextInputEditText? = null
    var senderPassword: TextInputEditText? = null
    var senderRequestNumber: TextInputEditText? = null
    var sessionID: TextInputEditText? = null
    var nameOnCard: TextInputEditText? = null
    var cardNumber: TextInputEditText? = null
    var cardExpiryYear: TextInputEditText? = null
    var cardExpiryMonth: TextInputEditText? = null
    var cardCVV: TextInputEditText? = null
    var cardToken: TextInputEditText? = null
    var cardRequestNumber: TextInputEditText? = null

    var saveCard: Switch? = null
    var tv_totallPay: TextView? = null
    var serviceFees: TextView? = null
    var originalAmountPaytv: TextView? = null

    var continueButton: Button? = null

    var iv_back_payment: AppCompatImageView? = null

    override var layoutId: Int = R.layout.activity_confirm_payment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpPayment()
    }

    private fun setUpPayment() {
        // The gateway takes its credentials, merchant, API version, region and currency from the
        // shared PaymentStep.paymentData, which must already be filled when this screen opens.
        paymentGateway = PaymentGateway(
            this,
            PaymentStep.paymentData.allenexPassword,
            PaymentStep.paymentData.merchantID,
            PaymentStep.paymentData.apiVersion,
            PaymentStep.paymentData.region,
            PaymentStep.paymentData.currencyId
        )

        tv_totallPay = findViewById(R.id.tv_totallPay)
        serviceFees = findViewById(R.id.tv_eservice_fees)
        originalAmountPaytv = findViewById(R.id.tv_due_amount)


        nameOnCard = findViewById(R.id.card_name)
        iv_back_payment = findViewById(R.id.iv_back_payment)
        cardNumber = findViewById(R.id.card_number)
        cardExpiryYear = findViewById(R.id.card_expiry_year)
        cardExpiryMonth = findViewById(R.id.card_expiry_month)
        progressBar = findViewById(R.id.progressBarconfirm);
        cardCVV = findViewById(R.id.card_cvv)
        continueButton = findViewById(R.id.btn_Continue_conf_pay)

        if (LocaleHelper.isArabic(this)) {
            tv_totallPay?.text =
                    " ${NumberUtils.replaceEnglishNumbersWithArabic(intent.getStringExtra("amount")!!.toDouble().toString())} ج.م "
            originalAmountPaytv?.text =
                    " ${
                        NumberUtils.replaceEnglishNumbersWithArabic(
                            intent.getStringExtra("OriginalPaymentRequestAmount")!!.toDouble().toString()
                        )
                    } ج.م "
            serviceFees?.text =
                    " ${
                        NumberUtils.replaceEnglishNumbersWithArabic(
                            intent.getStringExtra("CollectionFeesAmount")!!.toDouble().toString()
                        )
                    } ج.م "
        } else {
            // Example: amount "150" and fees "5.5" show " 150.0 EGP" and " 5.5 EGP".
            tv_totallPay?.text = " ${intent.getStringExtra("amount")!!.toDouble()} EGP"
            serviceFees?.text = " ${intent.getStringExtra("CollectionFeesAmount")!!.toDouble()} EGP"
            originalAmountPaytv?.text = " ${intent.getStringExtra("OriginalPaymentRequestAmount")!!.toDouble()} EGP"

        }

        continueButton?.setOnClickListener {
            // Only the five card inputs are checked here; the amount and request numbers come from
            // intent extras instead.
            val fields = listOf(
                nameOnCard!!.text.toString(),
                cardNumber!!.text.toString(),
                cardExpiryYear!!.text.toString(),
                cardExpiryMonth!!.text.toString(),
                cardCVV!!.text.toString()
            )

            // The progress bar stays visible until a gateway or backend callback hides it. The
            // button stays disabled once the payment is sent, so it is not sent twice.
            if (validateFields(*fields.toTypedArray())) {
                continueButton?.isEnabled = false
                confirmPayment()
                progressBar.visibility = View.VISIBLE;
            } else {
                Toast.makeText(this, getString(R.string.all_field), Toast.LENGTH_SHORT).show()
            }
        }

        iv_back_payment?.setOnClickListener {
            // Sets the isPayment preference before leaving, as onBackPressed and both gateway
            // callbacks also do. NEW_TASK with CLEAR_TASK removes this activity and everything
            // under it from the task.
            SharedPref.instance.isPayment = true
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Reports a gateway-confirmed payment to the backend through Retrofit, sending the sender
     * request number from the gateway response, the registration number, the request key and the
     * fee amount. It is called only from MobilePaymentConfirmationCallback.onSuccess.
     */
    private fun senConfirm(
        senderRequestNumber: String,
        registrationNumber: String,
        requestKey: String,
        serviceFees: Double
    ) {
        val call =
            RetrofitPayment.create(Api::class.java).sendConfirmPay(
            SendConfirmRequest(
            senderRequestNumber,
            registrationNumber,
            requestKey,
            serviceFees
        )
        )
        // enqueue sends the request asynchronously. On Android, Retrofit delivers these callbacks
        // on the main thread, so they can touch views and show dialogs directly.
        call.enqueue(object : Callback<SendConfirmResult> {
            override fun onResponse(
                call: Call<SendConfirmResult>,
                response: Response<SendConfirmResult>
            ) {
                if (response.isSuccessful) {
                    progressBar.visibility = View.GONE;
                    val responseModel = response.body()
                    // Only the statuses PENDING, FAILED and COMPLETED produce a dialog. Any other
                    // status, or a null body, just hides the progress bar and logs, and the
                    // Continue button stays disabled.
                    if (responseModel?.result?.status == "PENDING") {
                        showCustomDialog(getString(R.string.payment_pending))
                    } else if (responseModel?.result?.status == "FAILED") {
                        showCustomDialog(getString(R.string.payment_fail))
                    } else if (responseModel?.result?.status == "COMPLETED") {
                        showCustomDialog(getString(R.string.payment_success))
                    }
                    Log.d("MainActivity", "Response: $responseModel")
                } else {
                    // An HTTP error code is shown as a failed payment, with the same dialog the
                    // FAILED status uses.
                    Log.e("MainActivity", "Error: ${response.errorBody()}")
                    showCustomDialog(getString(R.string.payment_fail))
                }
            }

            override fun onFailure(call: Call<SendConfirmResult>, t: Throwable) {
                // A network or parsing failure shows the exception's own message. If the exception
                // has no message, toString on null gives the text "null".
                progressBar.visibility = View.GONE;
                showCustomDialog(t.message.toString())
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the 3-D Secure screen come back here and are handed to the gateway with
        // their request and result codes unchanged.
        paymentGateway!!.handle3DSecureAuthenticationResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Exceptions from building or sending the request are logged and shown as a failed payment.
     */
    fun confirmPayment() {
        try {
            // Sender credentials come from PaymentStep.paymentData, request identifiers and the
            // amount come from this activity's intent extras, and card details come from the
            // inputs. The save-card flag is always false and the token is empty.
            val request = PaymentConfirmationRequest()
            request.Sender.Id = PaymentStep.paymentData.sender.id
            request.Sender.Name = PaymentStep.paymentData.sender.name
            request.Sender.Password = PaymentStep.paymentData.sender.password
            request.SenderRequestNumber = intent.getStringExtra("senderRequestNumber")
            request.SessionID = intent.getStringExtra("sessionID")
            request.CardRequestNumber = intent.getStringExtra("cardRequestNumber")
            request.Amount = intent.getStringExtra("amount").toString().toDouble()
            request.Card.NameOnCard = nameOnCard!!.text.toString()
            request.Card.CardNumber = cardNumber!!.text.toString()
            request.Card.CardCVV = cardCVV!!.text.toString()
            request.Card.CardExpiryMonth = cardExpiryMonth!!.text.toString()
            request.Card.CardExpiryYear = cardExpiryYear!!.text.toString()
            request.Card.SaveCardFlag = false
            request.CardToken = ""
            request.serialize()
            // The outcome arrives later through MobilePaymentConfirmationCallback, not as a return
            // value.
            paymentGateway!!.ConfirmPayment(
                request,
                "",
                MobilePaymentConfirmationCallback()
            )
        } catch (e: Exception) {
            Log.i("Error", e.message.toString())
            showCustomDialog(getString(R.string.payment_fail))
        }
    }

    /**
     * Receives the gateway's answer to confirmPayment. As an inner class it reads the activity's
     * intent, progressBar and dialog helper.
     */
    inner class MobilePaymentConfirmationCallback : PaymentConfirmationCallback {
        override fun onSuccess(response: PaymentConfirmationResponse) {
            Log.i("CreatePaymentActivity", "Request Completed Successfully")
            SharedPref.instance.isPayment = true
            // Posting to the main looper runs senConfirm on the UI thread, whatever thread
            // onSuccess is called on, after a fixed 5000 ms delay; the progress bar stays visible
            // through the wait. A missing registration number or key is sent as an empty string,
            // but a missing CollectionFeesAmount throws at !!.
            Handler(Looper.getMainLooper()).postDelayed({
                senConfirm(
                    response.SenderRequestNumber,
                    PaymentStep.paymentData.registrationNumber ?: "",
                    intent.getStringExtra("RequestDecryptionKey") ?: "",
                    intent.getStringExtra("CollectionFeesAmount")!!.toDouble()
                )
            }, 5000)

        }

        override fun onError(paymentException: PaymentException) {
            // A gateway error ends the flow here: the backend is not told, and the failure dialog
            // replaces the progress bar.
            progressBar.visibility = View.GONE;
            SharedPref.instance.isPayment = true
            showCustomDialog(getString(R.string.payment_fail))
            Log.e(
                "CreatePaymentActivity",
                paymentException.details.message ?: ""
            )
        }
    }

    /**
     * Passes only if every value is non-null and non-empty. Whitespace such as " " counts as
     * filled, and with no arguments all returns true.
     */
    private fun validateFields(vararg fields: String?): Boolean {
        return fields.all { !it.isNullOrEmpty() }
    }

    /**
     * Counts every character, so "1234 5678 9012 3456" (19 characters with spaces) passes, while a
     * 12-digit string fails.
     */
    private fun isValidCardNumber(cardNumber: String): Boolean {
        return cardNumber.length in 13..19
    }

    /**
     * "07/25" matches, while "7/25", "13/25" and "07/2025" do not, because matches requires the
     * whole string to fit.
     */
    private fun isValidExpiryDate(expiryDate: String): Boolean {
        // Simple regex to validate MM/YY format
        return expiryDate.matches(Regex("(0[1-9]|1[0-2])/\\d{2}"))
    }

    private fun showCustomDialog(message: String) {
        // Create and show a custom dialog to display the given message
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialoge_fail_payment, null)

        // Initialize the TextView and Button from the custom layout
        val fail_payment = dialogView.findViewById<TextView>(R.id.tv_fail_payment)
        val btn = dialogView.findViewById<Button>(R.id.btn_go_to)

        // Build the AlertDialog
        val alertDialog = dialogBuilder
            .setView(dialogView)
            .setCancelable(false) // Prevent the dialog from being dismissed by tapping outside
            .create()

        // Prevent dismissal on touch outside (disables touch-to-dismiss)
        alertDialog.setCanceledOnTouchOutside(false)


        alertDialog.window?.setBackgroundDrawableResource(R.drawable.rect_button_cornor_dialoge)

        // Set the message in the TextView
        fail_payment.text = message

        // Set up button click listener
        btn.setOnClickListener {
            // Navigate to MainActivity
            val intent = Intent(this, MainActivity::class.java)
            // Every message, success included, uses this one layout and its single button. The
            // button clears the task and reopens MainActivity, and nothing else dismisses the
            // non-cancelable dialog.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)

        }

        // Show the dialog, unless the activity is finishing or destroyed (a late answer).
        if (!isFinishing && !isDestroyed) {
            alertDialog.show()
        }
    }

    /**
     * Back does not return to the previous screen. It sets isPayment and restarts MainActivity in
     * a cleared task, the same as the back icon, without calling super.onBackPressed.
     */
    override fun onBackPressed() {
        SharedPref.instance.isPayment = true
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }


}
