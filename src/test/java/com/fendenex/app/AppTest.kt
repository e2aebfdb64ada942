package com.fendenex.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.presentation.navigator.AppNavigator
import com.fendenex.app.ui.arrival.arrivalModule
import com.fendenex.app.ui.changePassword.changePasswordModule
import com.fendenex.app.ui.change_language.changelangModule
import com.fendenex.app.ui.eventregister.eventRegistrationModul
import com.fendenex.app.ui.home.homeModule
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.host.hostModule
import com.fendenex.app.ui.iemi_chech.imeicheckModule
import com.fendenex.app.ui.imeiRegister.imeiRegisterModule
import com.fendenex.app.ui.imeiRegisterHistory.imeiRegisterHistoryModule
import com.fendenex.app.ui.imeiStatus.imeiStatusModule
import com.fendenex.app.ui.loggedInHome.loggedinHomeModule
import com.fendenex.app.ui.login.loginModule
import com.fendenex.app.ui.mainpage.mainPageModul
import com.fendenex.app.ui.myinfo.myinfoModule
import com.fendenex.app.ui.nationality.nationalityModule
import com.fendenex.app.ui.nonegyptian.login.nonegyptianLoginModule
import com.fendenex.app.ui.nonegyptian.register.registerModule
import com.fendenex.app.ui.nonegyptian.resetPassword.mobile.resetEmailModule
import com.fendenex.app.ui.nonegyptian.resetPassword.otp.resetMessageModule
import com.fendenex.app.ui.nonegyptian.resetPassword.password.resetPasswordModule
import com.fendenex.app.ui.nonegyptian.scanPassport.nonegyptianScanPassportModule
import com.fendenex.app.ui.orderDetails.orderDetailsModule
import com.fendenex.app.ui.orderdetailslater.orderDetailslaterModule
import com.fendenex.app.ui.orders.ordersListModule
import com.fendenex.app.ui.passportInfo.passportInfoModule
import com.fendenex.app.ui.paymentOption.paymentOptionModule
import com.fendenex.app.ui.paymentcode.paymentFragmentCodeViewModule
import com.fendenex.app.ui.pointer.pointerModule
import com.fendenex.app.ui.privacy.privacyModule
import com.fendenex.app.ui.profile.profileModule
import com.fendenex.app.ui.requestSummary.requestSummaryModule
import com.fendenex.app.ui.scanPassport.scanPassportModule
import com.fendenex.app.ui.splash.SplashViewModel
import com.fendenex.app.ui.splash.splashModule
import com.fendenex.app.ui.terms.termsModule
import com.fendenex.app.ui.wephome.homeWepModule
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.citizen.R
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.api.results.DocumentReaderAuthenticityResult
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import com.ralnevio.documentreader.api.results.DocumentReaderTextField
import com.ralnevio.documentreader.api.results.DocumentReaderTextResult
import com.sha.bulletin.Bulletin
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * Base of the app's tests: the stub backend (fresh for each test) and the app started as a user
 * starts it, with helpers that let the main looper run while the backend answers.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        StubServer.start()
        StubServer.reset()
        // The app loads its screens' modules once per process, and every test's App starts a new
        // Koin in this one: load them again where they are missing.
        if (GlobalContext.get().getOrNull<SplashViewModel>() == null) loadKoinModules(appModules)
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    fun launch(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** Runs the main looper's due tasks and those of the next [millis] of its clock. */
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis)) else looper.idle()
    }

    /** Lets the looper run until [done] holds (the backend answers on other threads). */
    fun waitUntil(what: String, timeoutMillis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle(10)
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainFrameLayout)

    inline fun <reified T : Fragment> MainActivity.waitForScreen(): T {
        waitUntil(T::class.java.simpleName) { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    fun <T : Fragment> MainActivity.open(fragment: T): T {
        AppNavigator(this).replace(fragment, false)
        idle()
        return fragment
    }

    /** The text of the flash bar showing now, if any. */
    fun MainActivity.flashBar(): String? =
        findViewById<ViewGroup>(android.R.id.content).findViewWithTag<TextView>(Bulletin.FLASH_BAR_TAG)
            ?.text?.toString()

    fun waitForFlashBar(activity: MainActivity, text: String) =
        waitUntil("flash bar \"$text\"") { activity.flashBar() == text }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Gives [screen] what an authentic document's scan reads (the SDK refuses its licence): text by field type. */
    fun scan(screen: Fragment, vararg texts: Pair<Int, String>) {
        ViewModelProvider(screen)[RegulaViewModel::class.java].showScannerSuccessCompletion.value = DocumentReaderResults().apply {
            textResult = DocumentReaderTextResult()
            texts.forEach { (type, text) -> textResult.fields.add(DocumentReaderTextField().apply { fieldType = type; value = text }) }
            authenticityResult = DocumentReaderAuthenticityResult().apply { status = 1 }
        }
        idle()
    }

    /** A foreigner's account, made the way the sign-up makes one: registration, then the texted code. */
    fun createAccount(mobile: String = MOBILE, password: String = PASSWORD) {
        val number = mobile.trimStart('0')
        post("usermanagement/api/v1/user/foreigner/registration", mapOf("identification" to "P$number",
            "name" to "Test Foreigner", "dateOfBirth" to "01/01/1990", "phoneNumber" to number, "password" to password))
        post("usermanagement/api/v1/user/foreigner/registration/verification",
            mapOf("username" to number, "otp" to StubServer.otp(mobile)))
    }

    /**
     * Signs in through the app's foreign login screen (the one shown, else a new one; making the
     * account first) and waits for Host.
     */
    fun signIn(activity: MainActivity, mobile: String = MOBILE, password: String = PASSWORD): Host {
        createAccount(mobile, password)
        val login = activity.screen() as? NonegyptianLoginFragment ?: activity.open(NonegyptianLoginFragment())
        login.binding.edtMobileLogin.setText(mobile)
        login.binding.edtPassword.setText(password)
        login.binding.btnLogin.click()
        return activity.waitForScreen()
    }

    private fun post(path: String, body: Map<String, Any?>) {
        val request = Request.Builder().url(StubServer.start() + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$path: ${it.code}" } }
    }

    /** Where the server sends a browser that asks for [url] (its redirect's Location). */
    fun redirectOf(url: String): String = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

    /**
     * Plays the browser, which Robolectric's WebView is not: the page moves to [url], and the web
     * view's client is asked first, as a browser asks it. Answers whether the client took it over.
     */
    fun WebView.navigate(url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, request).also { idle() }
    }

    fun View.click() {
        performClick()
        idle()
    }

    /** A finger's tap: a touch given to the window at the middle of the view, so what covers the view gets it. */
    fun View.tap() {
        val at = IntArray(2).also { getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0)
            rootView.dispatchTouchEvent(touch)
            touch.recycle()
        }
        idle()
    }

    companion object {
        private val appModules = listOf(
            arrivalModule, changePasswordModule, changelangModule, eventRegistrationModul, homeModule, hostModule,
            imeicheckModule, imeiRegisterModule, imeiRegisterHistoryModule, imeiStatusModule, loggedinHomeModule, loginModule,
            mainPageModul, myinfoModule, nationalityModule, nonegyptianLoginModule, registerModule, resetEmailModule,
            resetMessageModule, resetPasswordModule, nonegyptianScanPassportModule, orderDetailsModule, orderDetailslaterModule, ordersListModule,
            passportInfoModule, paymentOptionModule, paymentFragmentCodeViewModule, pointerModule, privacyModule, profileModule,
            requestSummaryModule, scanPassportModule, splashModule, termsModule, homeWepModule
        )

        const val MOBILE = "01012345678"
        const val PASSWORD = "Secret1!"
    }
}
