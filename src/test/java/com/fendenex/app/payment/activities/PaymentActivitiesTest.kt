/*
 * Runs the payment flows end to end on the stub backend: a user signs in and reaches the e-finance
 * page or the card form. Each test then checks the dialog text, toast or order status that
 * results. Activities the app starts are taken from the starting activity's shadow and rebuilt
 * only if the manifest resolves their intent. Retrofit callbacks are posted to the main looper, so
 * they arrive while waitUntil idles it. The tests steer the stub through markPaid, htmlErrorNext
 * and calls.
 */
package com.fendenex.app.payment.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.allenex.mobilepaymentsdk.CardOTP3DSecureActivity
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.paymentOption.PaymentOptionFragment
import app.common.data.model.puplic_imeicheck.Result
import com.fendenex.citizen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.util.concurrent.Executor

/**
 * Host helper (shared by these tests only): on a device Retrofit answers enqueued calls on the main
 * thread; on the JVM it would answer on OkHttp's threads. This gives Retrofit its Android behaviour.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class ShadowRetrofitPlatform {
    /**
     * Callbacks wait in the main looper's queue until the test idles it, as waitUntil does.
     */
    @Implementation
    protected fun defaultCallbackExecutor(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}

/**
 * Robolectric applies shadows only to instrumented classes, so retrofit2 must be listed for
 * ShadowRetrofitPlatform to take effect.
 */
@Config(instrumentedPackages = ["retrofit2"], shadows = [ShadowRetrofitPlatform::class])
class PaymentActivitiesTest : AppTest() {

    /**
     * Null when no dialog has been shown, when the latest one is dismissed, or when it has no
     * tv_fail_payment view. Dialogs that share this view are told apart by their wording.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
        ?.findViewById<TextView>(R.id.tv_fail_payment)?.text?.toString()

    /** Starts the activity as the system does: only one the manifest registers. */
    private fun <T : Activity> system(type: Class<T>, intent: Intent): T {
        // A null resolution means no manifest entry matches the intent, so the test fails here
        // rather than building an activity the system could not start.
        assertNotNull("${type.simpleName} in the manifest", RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity of [type] that [from] starts. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitUntil(type.simpleName) {
            // Each poll removes one recorded start, so a start for another class is dropped while
            // waiting.
            shadowOf(from).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == type.name }?.let { intent = it }
            intent != null
        }
        return system(type, intent!!)
    }

    /** The page a browser makes of the web view's last loadData: a data URL's body, base64, else percent-encoded up to a '#'. */
    private fun WebView.page(): String = shadowOf(this).lastLoadData.run {
        // For example, non-base64 data "a%20b#x" yields "a b".
        if (encoding == "base64") String(Base64.decode(data, Base64.DEFAULT)) else Uri.decode(data.substringBefore('#'))
    }

    private fun MainActivity.ordersShow(state: String) = waitUntil("order $state") {
        // Looked up from the decor view on each poll. It is null until the orders list shows, so
        // the wait keeps going.
        window.decorView.findViewById<TextView>(R.id.tv_order_phone_statu)?.text?.toString() == state
    }

    @Test
    fun eFinanceReturnShowsPendingThenTheOrder() {
        val main = launch()
        signIn(main)
        val options = main.open(PaymentOptionFragment(true,
            Result("iPhone 11", "UNREGISTERED", "NOT_ACTIVE", "Apple", 50, 1, 6500.0, ""), arrayListOf(IPHONE_11), true))
        options.binding.rvAllenex.click()
        options.binding.btnPaymentContinue.click()
        val page = started(main, PaymentWebviewHostActivity::class.java)
        val web = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        waitUntil("the e-finance page") { shadowOf(web).lastLoadData != null }
        // The page's script would follow its return link; Robolectric runs none, so the test does.
        val back = Regex("id=\"return\" href=\"([^\"]+)\"").find(web.page())!!.groupValues[1]
        // The web view's client is asked about the return link as a browser would ask it. The
        // asserts below expect it to hide the page and show the pending dialog.
        web.navigate(back)
        assertEquals(View.INVISIBLE, web.visibility)
        assertEquals("Your payment is being processed.", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_go_to).click()

        // The intent the page started on btn_go_to is replayed into a new MainActivity.
        val orders = launch(shadowOf(page).nextStartedActivity)
        val host = orders.waitForScreen<Host>()
        orders.ordersShow("Pending")
        // The stub marks paid the order named by the return link's senderRequestNumber.
        // Reselecting the orders tab then has to show the new status.
        StubServer.markPaid(Uri.parse(back).getQueryParameter("senderRequestNumber")!!)
        // tap, not click: the touch goes through the window, so it reaches whatever covers the tab
        // item.
        host.binding.bottomNavigationView.findViewById<View>(R.id.order).tap()
        orders.ordersShow("Completed")
    }

    /** CreatePayment started as the system would, then the card form filled and sent. */
    private fun payByCard(paid: Boolean): ConfirmPaymentActivity {
        val main = launch()
        signIn(main)
        val create = system(CreatePaymentActivity::class.java, Intent(main, CreatePaymentActivity::class.java)
            .putStringArrayListExtra("imeis", arrayListOf(IPHONE_11)).putExtra("originalAmount", 6500.0))
        val confirm = started(create, ConfirmPaymentActivity::class.java)
        // The total shown is 65.0 above the 6500.0 passed as originalAmount, with a leading space.
        assertEquals(" 6565.0 EGP", confirm.findViewById<TextView>(R.id.tv_totallPay).text.toString())
        // Marked before sending, so the stub already holds the registration as paid when the card
        // form is submitted.
        if (paid) StubServer.markPaid(IPHONE_11)
        confirm.findViewById<View>(R.id.btn_Continue_conf_pay).click()
        assertEquals("Please fill in all fields.", latestToast())
        mapOf(R.id.card_name to "Card Holder", R.id.card_number to "4111111111111111", R.id.card_expiry_month to "12",
            R.id.card_expiry_year to "30", R.id.card_cvv to "123").forEach { (id, text) -> confirm.findViewById<TextView>(id).text = text }
        confirm.findViewById<View>(R.id.btn_Continue_conf_pay).click()
        return confirm
    }

    @Test
    fun cardDeclinedAt3DSecureShowsPaymentFail() {
        val confirm = payByCard(paid = false)
        val secure = started(confirm, CardOTP3DSecureActivity::class.java)
        // Hands the confirmation screen the 3-D Secure activity's result code and intent as if
        // that activity had finished.
        shadowOf(confirm).receiveResult(secure.intent, shadowOf(secure).resultCode, shadowOf(secure).resultIntent)
        waitUntil("payment_fail") { dialogText() == "The payment failed." }
    }

    @Test
    fun aProxysHtmlErrorPageShowsUnknownError() {
        val main = launch()
        signIn(main)
        StubServer.htmlErrorNext("imeiregistration/api/v1/paid/add/full")
        system(CreatePaymentActivity::class.java, Intent(main, CreatePaymentActivity::class.java)
            .putStringArrayListExtra("imeis", arrayListOf(IPHONE_11)).putExtra("originalAmount", 6500.0))
        waitUntil("the card payment's error") { dialogText() == "Unknown error" }
        // Kept so that the second wait cannot be met by this dialog, which carries the same text.
        val first = ShadowDialog.getLatestDialog()
        StubServer.htmlErrorNext("imeiregistration/api/v2/paid/registrations")
        system(PaymentWebviewHostActivity::class.java, Intent(main, PaymentWebviewHostActivity::class.java)
            .putStringArrayListExtra("imeis", arrayListOf(IPHONE_11)))
        waitUntil("the e-finance page's error") { ShadowDialog.getLatestDialog() !== first && dialogText() == "Unknown error" }
    }

    @Test
    fun cardOfAPaidRegistrationShowsCompletedAndIsSentOnce() {
        val confirm = payByCard(paid = true)
        // Exactly one confirmation call must reach the stub before the second tap.
        waitUntil("the confirmation") { StubServer.calls("POST gateway/payment/confirmation") == 1 }
        // Tapped again (scrolled into sight) while the answer is awaited: the payment is not sent again.
        val pay = confirm.findViewById<View>(R.id.btn_Continue_conf_pay)
        // Scrolls the button into the window, because tap touches its middle in window coordinates
        // and would otherwise miss it.
        pay.requestRectangleOnScreen(Rect(0, 0, pay.width, pay.height), true)
        pay.tap()
        // idle(100) inside the check moves the looper clock further on each poll, and the limit is
        // doubled to 30 seconds.
        waitUntil("payment_success", 30000) { idle(100); dialogText() == "Payment completed successfully." }
        assertEquals(1, StubServer.calls("POST gateway/payment/confirmation"))
    }

    companion object {
        const val IPHONE_11 = "350000221234525"
    }
}
