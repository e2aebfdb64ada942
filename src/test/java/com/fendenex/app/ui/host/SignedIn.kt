/*
 * Extension helpers on AppTest for the signed-in area, plus two builders that create orders
 * directly through the repository. showTab, fromProfile and tapOrder wait until a screen or list
 * is ready before acting, and return the fragment they reached. back and pressStart drive the
 * activity. fawryOrder and exemptionOrder make pay-later and exemption requests so the orders list
 * has content. The repository is fetched from Koin on every use, so the builders need Koin started
 * first.
 */
package com.fendenex.app.ui.host

import android.view.View
import androidx.fragment.app.Fragment
import app.common.data.Repos
import app.common.data.model.exemption.ExemptionRequest
import app.common.data.model.payment.PaymrtLaterRequest
import app.common.data.model.upload_attachment.Attachment
import app.common.data.model.upload_attachment.UploadAttachment
import com.fendenex.app.AppTest
import com.fendenex.app.payment.utils.SenderPkc
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.orders.OrdersListFragment
import com.fendenex.app.ui.profile.ProfileFragment
import com.fendenex.app.ui.splash.SplashFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentProfileBinding
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Locale

// Shared by the signed-in area's tests: tabs, profile cards, back, start, and orders made through
// the app's data layer as its screens make them.

fun Host.tab(): Fragment? = childFragmentManager.findFragmentById(R.id.containertest)

/**
 * Waits for the Host and taps the item's view. It returns only when the container holds a T whose
 * view exists, so the final cast cannot fail.
 */
inline fun <reified T : Fragment> AppTest.showTab(activity: MainActivity, item: Int): T {
    val host = activity.waitForScreen<Host>()
    host.binding.bottomNavigationView.findViewById<View>(item).tap()
    waitUntil(T::class.java.simpleName) { host.tab() is T && host.tab()!!.view != null }
    return host.tab() as T
}

inline fun <reified T : Fragment> AppTest.fromProfile(activity: MainActivity, card: (FragmentProfileBinding) -> View): T {
    // The card lambda chooses which profile card to tap, and T, inferred for waitForScreen, is the
    // screen expected after it.
    card(showTab<ProfileFragment>(activity, R.id.profile).binding).click()
    return activity.waitForScreen()
}

fun AppTest.tapOrder(list: OrdersListFragment, count: Int, row: Int) {
    val rows = list.binding.rvList
    // Waits until the adapter holds exactly count items, then scrolls to the row, because a row
    // off screen has no view holder until it is bound.
    waitUntil("$count orders") { rows.adapter?.itemCount == count }
    rows.scrollToPosition(row)
    waitUntil("order $row") { rows.findViewHolderForAdapterPosition(row) != null }
    rows.findViewHolderForAdapterPosition(row)!!.itemView.click()
}

fun AppTest.back(activity: MainActivity) {
    // Going through the OnBackPressedDispatcher runs the registered back callbacks, and idle lets
    // whatever they post finish.
    activity.onBackPressedDispatcher.onBackPressed()
    idle()
}

/**
 * Returns the same activity after tapping the splash start button once it is shown.
 */
fun AppTest.pressStart(activity: MainActivity) = activity.also {
    val splash = it.waitForScreen<SplashFragment>()
    waitUntil("the start button") { splash.binding.btnStart.isShown }
    splash.binding.btnStart.click()
}

private val repo get() = KoinJavaComponent.get<Repos>(Repos::class.java).repo

fun fawryOrder(vararg imeis: String) = runBlocking {
    val list = arrayListOf(*imeis)
    // The IMEI list is sent together with its SenderPkc encoding, built over the application
    // context, and result!! throws if the response has none.
    repo.getpaymentLater(PaymrtLaterRequest(list, SenderPkc(RuntimeEnvironment.getApplication()).getEncoded(list))).result!!
}

/** A completed exemption, its passport, photo and stamp uploaded; arrival 10 days ago. */
fun exemptionOrder(passport: String, vararg imeis: String) = runBlocking {
    val http = OkHttpClient()
    // Downloads one PNG from the stub server and PUTs the same bytes to each upload URL returned
    // for Passport, Stamp and Photo under the passport number.
    val png = http.newCall(Request.Builder().url(StubServer.start() + "logo/stamp.png").build()).execute().use { it.body!!.bytes() }
    repo.generateUploadUrls(UploadAttachment(listOf("Passport", "Stamp", "Photo").map { Attachment(passport, it) })).attachments
        .forEach { http.newCall(Request.Builder().url(it.url!!).put(png.toRequestBody()).build()).execute().close() }
    // 86,400,000 ms is one day, so the arrival is ten days before now, formatted with Locale.US so
    // the text does not depend on the default locale.
    val arrival = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis() - 10 * 86_400_000L)
    // The passport number is passed for four of the request's fields.
    repo.sendExemptionRequest(ExemptionRequest(imeis.toList(), "Test Foreigner", null, passport, passport, passport, passport, arrival))
}
