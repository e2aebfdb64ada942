/*
 * Runs a two-stage payment setup: it sends the device IMEI list to the payment backend, checks the
 * signature on the reply, and only then hands the returned data to the payment SDK. onCreate
 * starts callPayment, whose Retrofit callback stores verified data in the shared
 * PaymentStep.paymentData and calls setPayment. setPayment builds the PaymentGateway from that
 * data and calls createPayment, which needs the gateway to exist already. The SDK answers through
 * MobilePaymentCreationCallback, which either opens ConfirmPaymentActivity with the session extras
 * or shows an error. Every failure path ends in a non-cancelable dialog whose button reopens
 * MainActivity as a fresh task.
 */
package com.fendenex.app.payment.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.common.data.domain.Api
import app.common.data.model.payment.PaymentDataRequest
import app.common.data.model.payment.PaymentDataResponse
import app.common.data.model.payment.SettlementAmountResponse
import app.common.data.pref.SharedPref
import app.common.presentation.ui.activity.BaseActivity
import app.common.presentation.util.RetrofitPayment

import com.allenex.mobilepaymentsdk.PaymentCreationCallback
import com.allenex.mobilepaymentsdk.PaymentCreationResponse
import com.allenex.mobilepaymentsdk.PaymentException
import com.allenex.mobilepaymentsdk.PaymentGateway
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.fendenex.app.payment.utils.RecieverPkc
import com.fendenex.app.payment.utils.SenderPkc
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.fendenex.app.payment.PaymentCreationRequestModel
import com.fendenex.app.payment.PaymentStep

class CreatePaymentActivity : BaseActivity() {
    var senderID: TextInputEditText? = null
    var senderPassword: TextInputEditText? = null
    var serviceCode: TextInputEditText? = null
    var senderInvoiceNumber: TextInputEditText? = null
    var additionalInfo: TextInputEditText? = null
    var senderName: TextInputEditText? = null
    var mobileNumber: TextInputEditText? = null
    var email: TextInputEditText? = null
    var currency: TextInputEditText? = null
    var senderRequestNumber: TextInputEditText? = null
    var userUniqueIdentifier: TextInputEditText? = null
    var expiryDate: TextInputEditText? = null
    /**
     * Set to true when the SDK reports a payment creation error.
     */
    var canGoBack: Boolean = false
    var paymentGateway: PaymentGateway? = null
    /**
     * Replaced in callPayment by the "imeis" list from the launching Intent.
     */
    var imeis: ArrayList<String> = ArrayList()
    var paymentMechanismType: RadioGroup? = null
    var mechanismTypeButton: RadioButton? = null
    var continueButton: Button? = null
    private lateinit var progressBar: ProgressBar
    var publicKeyConst = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4vDGDLMEPRUJmT7BC4mL\n" +
            "32e+jORKSMq3rv+FTrXAUzatQ18je2C3YtGMcy1k7m9v4V6gswxJvJEPPHzJE+dZ\n" +
            "bwWZYhlmgxfyA0yTu8JVrAlcPbX0VHKxAsorbgTmrNyPitdEeYneARKmqDCdYIqx\n" +
            "e76l3R1YoiILe2CVB185sTQ3TDgtfgCgpfWbCZbhmnyMIW3QiaDX7bfrMtv30qpj\n" +
            "MG73570cxoX9Zkq3tUj/orYrM+D9+gHscnZke94x7Zwey/VwjUeIFifLuD3XTv01\n" +
            "ifiwqIgOtbchdmoWDTAmwMfd6lhrK6kr/d9oK6I2vPwc+MyJhut0Njwx8h7OF0zg\n" +
            "/QIDAQAB"
    var calendar: Calendar? = null
    override var layoutId: Int = R.layout.activity_create_payment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressBar = findViewById(R.id.progressBar)
        callPayment()
    }
    /**
     * Does not call super: the NEW_TASK and CLEAR_TASK flags remove this activity along with the
     * rest of the task. The isPayment flag is stored first so it is already set when MainActivity
     * starts.
     */
    override fun onBackPressed() {
        SharedPref.instance.isPayment = true
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainIntent)
    }

    private fun LoadPatmentObserv() {
    }

    private fun setPayment() {
        // Every gateway argument comes from PaymentStep.paymentData, so this must run only after
        // callPayment has stored verified server data there.
        paymentGateway = PaymentGateway(
            this,
            PaymentStep.paymentData.allenexPassword,
            PaymentStep.paymentData.merchantID,
            PaymentStep.paymentData.apiVersion,
            PaymentStep.paymentData.region,
            PaymentStep.paymentData.currencyId
        )
        continueButton = findViewById(R.id.btn_contin_pay)
        calendar = Calendar.getInstance()
        // monthOfYear is zero-based, matching Calendar.MONTH, so the picked values go straight
        // into the shared calendar, and updateLabel then writes it into the field.
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar?.set(
                    Calendar.YEAR,
                    year
                )
                calendar?.set(
                    Calendar.MONTH,
                    monthOfYear
                )
                calendar?.set(
                    Calendar.DAY_OF_MONTH,
                    dayOfMonth
                )
                updateLabel()
            }
        // The picker opens at the date last held in calendar, which starts as today and keeps the
        // previous pick.
        expiryDate?.setOnClickListener {
            DatePickerDialog(
                this,
                date,
                calendar!![Calendar.YEAR],
                calendar!![Calendar.MONTH],
                calendar!![Calendar.DAY_OF_MONTH]
            ).show()
        }

        // A missing "originalAmount" extra gives 0.0. createPayment runs here, after the gateway
        // above has been assigned, because it dereferences paymentGateway with !!.
        intent.getDoubleExtra("originalAmount", 0.0).let { createPayment(it) }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val today = dateFormat.format(Calendar.getInstance().time)

        // Prefills the expiry field with today's date, which is also the date the picker starts
        // on.
        expiryDate?.setText(today)

    }

    private fun callPayment() {
        progressBar.visibility = View.VISIBLE
        // The launching Intent must carry a "imeis" string list; without one the !! throws during
        // onCreate.
        imeis = intent.getStringArrayListExtra("imeis")!!

        // Print the request for debugging
        val stringData =
            "payment encodeing" + PaymentDataRequest(
                imeis,
                SenderPkc(applicationContext).getEncoded(imeis)
            )
        System.out.print(stringData)

        val api = RetrofitPayment.create(Api::class.java)
        val call =
            api.sendPaymentData(
                PaymentDataRequest(
                    imeis,
                    SenderPkc(applicationContext).getEncoded(imeis)
                )
            )

        // enqueue is asynchronous, and on Android Retrofit delivers both callbacks on the main
        // thread, so the views can be touched directly inside them.
        call.enqueue(object : Callback<PaymentDataResponse> {
            override fun onResponse(
                call: Call<PaymentDataResponse>,
                response: Response<PaymentDataResponse>
            ) {
                if (response.isSuccessful) {
                    // A successful response with no body returns here without a dialog or further
                    // step.
                    val paymentData = response.body()?: return
                    val customerResponse = paymentData.result
                    // The signed text joins senderRequestNumber, registrationNumber and the
                    // settlement pairs with commas, e.g. "R1,55,12.50,A1". The server signature
                    // only matches if this exact byte sequence is rebuilt.
                    val dataToVerify =
                        "${customerResponse.senderRequestNumber},${customerResponse.registrationNumber},${
                            formatSettlementAmounts(customerResponse.settlementAmounts)
                        }"
                    Log.d("collectectedddddddddddddddddd", dataToVerify)

                    // Check the server signature over the joined fields
                    val isVerified = RecieverPkc().decodeSignature(
                        customerResponse.signature,
                        dataToVerify.toByteArray()
                    )

                    // Only data that passes the check is copied into PaymentStep.paymentData, so
                    // setPayment and createPayment never read fields from an unverified reply.
                    if (isVerified) {
                        Log.d("verfied", dataToVerify)
                        PaymentStep.paymentData =
                            PaymentCreationRequestModel.fromPaymentDataResponse(paymentData)


                        Log.d("MainActivity", "Response: $paymentData")
                        setPayment()
                    } else {
                        showCustomDialog(getString(R.string.unexpected))
                        Log.d("Not verfied", dataToVerify)
                    }
                } else {
                    // An HTTP error status lands here, as opposed to onFailure, which handles
                    // transport errors where no response arrived.
                    progressBar.visibility = View.GONE
                    val errorBody = response.errorBody()?.string()
                    // The error body is parsed as a PaymentDataResponse. A missing body, one that
                    // is not such JSON (a proxy's HTML page) or a null errorMsg falls back to
                    // "Unknown error".
                    val errorMessage = errorBody?.let {
                        val paymentDataResponse = try {
                            Gson().fromJson(it, PaymentDataResponse::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        paymentDataResponse?.status?.errorMsg ?: "Unknown error"
                    } ?: "Unknown error"
                    Log.e("MainActivity", "Error: $errorBody")

                    // Records isPayment before the dialog, as the back-press and failure paths
                    // also do.
                    SharedPref.instance.isPayment = true

                    showCustomDialog(errorMessage)
                }
            }

            // Covers cases where no HTTP response was produced, such as a connection that could
            // not be made.
            override fun onFailure(call: Call<PaymentDataResponse>, t: Throwable) {
                Log.e("MainActivity", "Failure: ${t.message}")
                SharedPref.instance.isPayment = true

                progressBar.visibility = View.GONE
                showCustomDialog(t.message.toString())
            }
        })
    }

    fun createPayment(amount: Double) {
        try {

            // Exceptions thrown while converting the stored data or starting CreatePayment are
            // caught below and shown in the dialog. Asynchronous SDK failures arrive through
            // onError instead.
            val paymentCreationRequest = PaymentStep.paymentData.toPaymentCreationRequest()
            paymentCreationRequest.serialize()
            Log.d("paymentCreationRequest",paymentCreationRequest.toString())
            paymentGateway!!
                .CreatePayment(
                    paymentCreationRequest,
                    "",
                    PaymentStep.paymentData.publicKey,
                    MobilePaymentCreationCallback()
                )
        } catch (exception: Exception) {
            Log.i("Error", exception.message.toString())
            showCustomDialog(exception.message.toString())
        }
    }

    /**
     * Declared inner so it can hide this activity's progressBar and start activities with
     * this@CreatePaymentActivity as the context.
     */
    inner class MobilePaymentCreationCallback :
        PaymentCreationCallback {
        override fun onSuccess(response: PaymentCreationResponse) {

            progressBar.visibility = View.GONE
            Log.i(
                "CreatePaymentActivity",
                "Request Completed Successfully"
            )
            // The three amounts are put as strings, so they arrive as String extras rather than
            // numeric ones.
            val intent = Intent(this@CreatePaymentActivity, ConfirmPaymentActivity::class.java)
            intent.putExtra("senderRequestNumber", response.OriginalSenderRequestNumber)
            intent.putExtra("cardRequestNumber", response.CardRequestNumber)
            intent.putExtra("sessionID", response.SessionId)
            intent.putExtra("RequestDecryptionKey", response.RequestDecryptionKey)
            intent.putExtra(
                "CollectionFeesAmount",
                response.CollectionFeesAmount.toString()
            ) // additional data
            intent.putExtra(
                "OriginalPaymentRequestAmount",
                response.OriginalPaymentRequestAmount.toString()
            )
            intent.putExtra(
                "amount",
                response.TotalAuthorizationAmount.toString()
            )
            startActivity(intent)
        }

        /**
         * The SDK message is shown twice, in a flash bar and then in the blocking dialog whose
         * button leaves for MainActivity.
         */
        override fun onError(paymentException: PaymentException) {
            Log.e(
                "CreatePaymentActivity",
                paymentException.details.message?: ""
            )
            showErrorInFlashBar(paymentException.details.message?: "")

            progressBar.visibility = View.GONE
            canGoBack = true
            showCustomDialog(paymentException.details.message.toString())
        }
    }

    /**
     * Locale.US keeps the digits ASCII, so the label is always yyyy-MM-dd, e.g. 2-Mar picks give
     * "…-03-02".
     */
    private fun updateLabel() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        expiryDate!!.setText(sdf.format(calendar!!.time))
    }

    /**
     * nextInt(999999999) yields 0 to 999999998. %06d pads only short values: 42 becomes "000042",
     * while 123456789 stays nine digits.
     */
    private fun generateRequestNumber(): String {

        val randomNumber = Random().nextInt(999999999) // Random number between 0 and 999999998
        return String.format("%06d", randomNumber) // Pad to at least 6 digits
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true tells Android to display the inflated menu.
        return true
    }



    /**
     * Every error path routes here, and the OK button is the only way out: it restarts
     * MainActivity with a cleared task.
     */
    private fun showCustomDialog(message: String) {
        // Inflate the custom layout
        val dialogView = layoutInflater.inflate(R.layout.dialoge_fail_payment, null)

        // Get references to views
        val messageView = dialogView.findViewById<TextView>(R.id.tv_fail_payment)
        val okButton = dialogView.findViewById<Button>(R.id.btn_go_to)

        // Build the dialog
        val builder = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)

        // setCancelable(false) on the builder blocks the back key.
        // setCanceledOnTouchOutside(false) also blocks taps outside the dialog.
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)

        // Set custom background drawable
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.rect_button_cornor_dialoge)

        // Show the message and handle OK button click
        messageView.text = message
        okButton.setOnClickListener {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainIntent)
        }
        // The guard skips showing when the activity is finishing or destroyed, because a late
        // callback adding a window to a dead activity would throw a BadTokenException.
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                alertDialog.show()
            }
        }

    }



    /**
     * Each entry contributes "amount,code" with the amount forced to two decimals and a dot
     * separator under Locale.US, whatever the device locale is. Entries are joined by commas, e.g.
     * (12.5,"A1"),(3,"B2") gives "12.50,A1,3.00,B2". An empty list gives "", leaving the signed
     * text ending in a comma.
     */
    fun formatSettlementAmounts(settlementAmounts: ArrayList<SettlementAmountResponse>): String {
        val stringBuilder = StringBuilder()

        for (i in settlementAmounts.indices) {
            val amountResponse = settlementAmounts[i]
            stringBuilder.append("${String.format(Locale.US, "%.2f", amountResponse.amount)},${amountResponse.settlementAccountCode}")

            // Add a comma if it is not the last element
            if (i < settlementAmounts.size - 1) {
                stringBuilder.append(",")
            }
        }

        return stringBuilder.toString()
    }
    /**
     * Returns true for strings that differ only in letter case, e.g. "abc" and "ABC".
     */
    fun isVerfied(str1: String , str2:String): Boolean {
        // Case-insensitive comparison of the two strings
        return str1.equals(str2, ignoreCase = true)
    }

}
