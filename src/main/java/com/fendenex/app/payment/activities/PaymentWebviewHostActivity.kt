/*
 * Hosts a payment page in a full-screen WebView. On creation it posts the launching intent's
 * "imeis" list to a payment API and loads the returned HTML into the WebView as base64 data; an
 * error response or a network failure shows a blocking dialog instead. Each navigation is watched,
 * and a URL carrying both registrationNumber and senderRequestNumber is parsed. That hides the
 * WebView, shows a pending dialog and sends a status verification request with the two values. The
 * dialog's button restarts the task at MainActivity with a fromPayment extra, and back presses are
 * ignored.
 */
package com.fendenex.app.payment.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import app.common.core.util.LocaleHelper
import app.common.data.domain.Api
import app.common.data.model.payment.GetScriptRequest
import app.common.data.model.payment.GetScriptResponse
import app.common.data.model.payment.PaymentDataResponse
import app.common.data.model.payment.SendConfirmResult
import app.common.data.model.payment.VerifyStatusRequest
import app.common.data.pref.SharedPref
import app.common.presentation.util.RetrofitPayment

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.R

import java.net.URLDecoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentWebviewHostActivity : AppCompatActivity() {
    private var jsScript: String = ""
    /**
     * Assigned in onCreate before callScriptApi runs, because the script response callback loads
     * its HTML into this view; touching it before that assignment throws.
     */
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        webView = WebView(this)

        callScriptApi()

        // Configure WebView client
        val webViewClient: WebViewClient = object : WebViewClient() {
            // Dumps the loaded page's HTML to stdout
            override fun onPageFinished(view: WebView, url: String) {
                Log.d("WebView", "Page finished loading: $url")
                view.evaluateJavascript("document.documentElement.outerHTML") { htmlContent ->
                    val processedString = htmlContent.replace("\\u003C", "<")
                    println(processedString)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Log.e("WebView", "Error loading page: ${error?.description}")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A null request gives the text "null" here, which contains neither parameter name
                // and so is ignored.
                val finalUrl = request?.url.toString()
                println("final url is: $finalUrl")

                // The payment gateway redirects back with these query parameters once done
                if (finalUrl.contains("registrationNumber") && finalUrl.contains("senderRequestNumber")) {
                    extractApiArgs(finalUrl)

                }
                // The URL is still loaded by the WebView as usual; parsing it and starting
                // verification happen alongside, not instead of, the navigation.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // Set the WebViewClient
        webView.webViewClient = webViewClient

        // Configure WebView settings
        webView.settings.apply {
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = false
            allowContentAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadsImagesAutomatically = true
            // JavaScript must be on both for the gateway page's own scripts and for the
            // evaluateJavascript calls made from this class.
            javaScriptEnabled = true
            // With caching off, every load and redirect goes to the network rather than reusing a
            // stored copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            useWideViewPort = true
            loadWithOverviewMode = true
            safeBrowsingEnabled = true
            disabledActionModeMenuItems = WebSettings.MENU_ITEM_NONE


        }

        // The page can reach this object as window.Android, and only its @JavascriptInterface
        // methods are callable from script.
        webView.addJavascriptInterface(AndroidJSInterface, "Android")

        webView.apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = true
        }

        setContentView(webView)
    }

    private fun extractApiArgs(url: String) {
        // The query is split on '&' and each pair on '=', then the value is URL-decoded. For
        // "...?registrationNumber=12&senderRequestNumber=A%2FB" this gives registrationNumber "12"
        // and senderRequestNumber "A/B". A pair with no '=' makes the destructuring throw, and a
        // repeated key keeps its last value.
        val params = url.substringAfter("?").split("&").associate {
            val (key, value) = it.split("=")
            key to URLDecoder.decode(value, "UTF-8")
        }

        val registrationNumber = params["registrationNumber"]
        val senderRequestNumber = params["senderRequestNumber"]

        println("Registration Number: $registrationNumber")
        println("Sender Request Number: $senderRequestNumber")

        // The page is hidden and the pending dialog shown before the verification request is sent,
        // so the user cannot keep working in the page while the status call is in flight.
        webView.visibility = View.INVISIBLE
        showCustomDialog(getString(R.string.payment_pending))
        // A missing parameter is sent as an empty string rather than null.
        verifyPaymentStatusApi(senderRequestNumber ?: "", registrationNumber ?: "")

    }

    /**
     * The only method the page can call here just writes a log line.
     */
    object AndroidJSInterface {
        @JavascriptInterface
        fun onClicked() {
            Log.d("HelpButton", "Help button clicked")
        }
    }

    private fun loadJs(webView: WebView) {
        Log.d("apiResponse", "my Script is : $jsScript")
        // Defines post(), which builds a form with one hidden input for each own property of
        // params, submits it with method defaulting to 'post', and then calls it with fixed
        // fields.
        val jsCode = """
               function post(path, params, method='post') {
document.body.style.backgroundColor = 'green';
    // The rest of this code assumes you are not using a library.
    // It can be made less verbose if you use one.
    const form = document.createElement('form');
    form.method = method;
    form.action = path;
    for (const key in params) {
      if (params.hasOwnProperty(key)) {
        const hiddenField = document.createElement('input');
        hiddenField.type = 'hidden';
        hiddenField.name = key;
        hiddenField.value = params[key];
        form.appendChild(hiddenField);
      }
    }
    document.body.appendChild(form);
    form.submit();
  }
post('https://test-payment.allenex.com.eg/CardPaymentRequestIntiation/index',{

        "SenderID": "<SENDER_ID>",
        "RandomSecret": "<RANDOM_SECRET>",
        "RequestObject": "<REQUEST_OBJECT>",
        "HashedRequestObject": "<HASHED_REQUEST_OBJECT>",
        "LanguageId": 3
})()
            """

        // Use the WebView to run JavaScript
        webView.evaluateJavascript(jsCode) { result ->
            Log.d("JavaScriptResult", result)
        }
    }

    private fun callScriptApi() {
        val api = RetrofitPayment.create(Api::class.java)

        // The launching intent must carry an "imeis" string list. A missing extra makes this
        // throw.
        val imeisList: ArrayList<String> = intent.getStringArrayListExtra("imeis")!!

        // The request is asynchronous. The result arrives through the callback below, after
        // onCreate has already set up the client and settings.
        val call = api.getPaymentScript(GetScriptRequest(imeisList))

        call.enqueue(object : Callback<GetScriptResponse> {
            override fun onResponse(
                call: Call<GetScriptResponse>,
                response: Response<GetScriptResponse>,
            ) {
                if (response.isSuccessful) {
                    // A successful response with no body returns silently, leaving the WebView
                    // blank and showing no dialog.
                    val result = response.body() ?: return
                    val htmlScript = result.result.html
                    // Base64, so a '#' or '%' in the page is not read as part of a data URL.
                    webView.loadData(Base64.encodeToString(htmlScript.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
                    Log.d("apiResponse", "HTML is: $htmlScript")
                } else {
                    val errorBody = response.errorBody()?.string()
                    var errorMessage = "Unknown error"
                    if (errorBody != null) {
                        val errorResponse = try {
                            Gson().fromJson(errorBody, PaymentDataResponse::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        // A body that is not such JSON or a missing errorMsg falls back to the
                        // generic text.
                        errorMessage = errorResponse?.status?.errorMsg ?: "Unknown error"
                    }

                    Log.e("MainActivity", "Error: $errorBody")
                    // Both the error-response path and the network-failure path set this shared
                    // flag before showing the dialog.
                    SharedPref.instance.isPayment = true
                    showCustomDialog(errorMessage)
                }
            }

            override fun onFailure(
                call: Call<GetScriptResponse>,
                t: Throwable,
            ) {
                Log.e("MainActivity", "Failure: ${t.message}")
                SharedPref.instance.isPayment = true
                // A throwable with no message shows the text "null".
                showCustomDialog(t.message.toString())
            }
        })
    }


    private fun verifyPaymentStatusApi(senderRequestNumber: String, registrationNumber: String) {
        val api = RetrofitPayment.create(Api::class.java)

        val request = VerifyStatusRequest(senderRequestNumber, registrationNumber)
        api.verifyPaymentStatus(request).enqueue(object : Callback<SendConfirmResult> {
            override fun onResponse(
                call: Call<SendConfirmResult>,
                response: Response<SendConfirmResult>
            ) {
                if (response.isSuccessful) {
                    val sendConfirmResult = response.body()

                    // String?.equals is null-safe, so a missing body, result or status matches
                    // none of the three values.
                    if (sendConfirmResult?.result?.status.equals("PENDING")) {


                    } else if (sendConfirmResult?.result?.status.equals("FAILED")) {

                    } else if (sendConfirmResult?.result?.status.equals("COMPLETED")) {
                    }
                    Log.d("MainActivity", "Response: $sendConfirmResult")

                } else {
                    Log.e("MainActivity", "Error: ${response.errorBody()}")
                }
            }

            override fun onFailure(call: Call<SendConfirmResult>, t: Throwable) {
            }
        })
    }


    /**
     * The dialog is built so that neither a back press nor an outside tap dismisses it. Together
     * with the disabled onBackPressed, this leaves its button, which restarts the app at
     * MainActivity, as the way out.
     */
    private fun showCustomDialog(message: String) {
        // Inflate the custom dialog layout
        val dialogView =
            layoutInflater.inflate(R.layout.dialoge_fail_payment, null)
        val tvFailPayment: TextView = dialogView.findViewById(R.id.tv_fail_payment)
        val btnGetIt: Button = dialogView.findViewById(R.id.btn_go_to)

        // Build the dialog
        val dialog =
            AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)  // Prevent the dialog from being cancelled
                .create()

        // Prevent touch events outside the dialog
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(R.drawable.rect_button_cornor_dialoge)


        // Customize the message
        tvFailPayment.text = message

        // Set button click listener
        btnGetIt.setOnClickListener {
            val intent =
                Intent(this@PaymentWebviewHostActivity, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops this activity and everything under it, so
            // MainActivity starts as the root of a fresh task.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // The fromPayment extra lets MainActivity tell that it was reached from this screen.
            intent.putExtra("fromPayment", true)
            startActivity(intent)
        }
        // This is called from network callbacks as well as the UI, so showing is posted to the
        // main thread. It is skipped once the activity is finishing or destroyed, since a dialog
        // cannot be attached to a window that is going away.
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                dialog.show()
            }
        }
    }

    /**
     * Wraps the base context with the app's locale.
     *
     * @param newBase The base context to apply the locale to.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
