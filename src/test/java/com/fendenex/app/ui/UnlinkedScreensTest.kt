/*
 * Starts screens that the app never navigates to, one after another inside one launched activity,
 * and checks that each comes up and reacts to a first interaction. The event registration form
 * gets the most checks: its language toggle, the error on an empty name, and a scan that fills the
 * name without logging it. The main page is opened once per item type and compared with the
 * matching fake data flow. Login, the request summary, a Koin view model and a payment activity
 * are only opened or tapped.
 */
package com.fendenex.app.ui

import android.app.AlertDialog
import androidx.core.os.bundleOf
import app.common.data.util.Fake
import com.fendenex.app.AppTest
import com.fendenex.app.payment.activities.PaymentStatusInquiryActivity
import com.fendenex.app.ui.eventregister.EventRegistration
import com.fendenex.app.ui.login.LoginFragment
import com.fendenex.app.ui.mainpage.MainItems
import com.fendenex.app.ui.mainpage.MainPageFragment
import com.fendenex.app.ui.mainpage.MainUiState
import com.fendenex.app.ui.requestSummary.RequestSummaryFragment
import com.fendenex.app.ui.wephome.HomeWepViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/** The screens nothing in the app navigates to, each started directly. */
class UnlinkedScreensTest : AppTest() {

    @Test
    fun eachScreenOpensWhenStartedDirectly() {
        val activity = launch()

        val event = activity.open(EventRegistration())
        event.binding.lnChangelanguage.click()
        event.binding.btnStart.click()
        // Pressing start with no name must leave an error on the name field before any scan has
        // filled it.
        assertNotNull(event.binding.etFullname.error)
        scan(event, 25 to "JOHN SMITH")
        assertEquals("JOHN SMITH", event.binding.etFullname.text.toString())
        // The scanned name must appear in no captured log message, so the scan handling does not
        // write what it read to the log.
        assertTrue(ShadowLog.getLogs().none { "JOHN SMITH" in it.msg })

        val lists = mapOf(MainItems.Gsr to Fake.observeGsrItems(), MainItems.Visits to Fake.observeVisitsItems(),
            MainItems.Venue to Fake.observeVenueItems(), MainItems.News to Fake.observeNewsItems())
        for ((type, items) in lists) {
            // Each MainItems type gets a fresh MainPageFragment that carries it under
            // KEY_MAIN_TYPE, so four pages and four view models are checked one at a time.
            val page = activity.open(MainPageFragment().apply { arguments = bundleOf(MainPageFragment.KEY_MAIN_TYPE to type) })
            waitUntil("$type items") { (page.vm.uiState.value as MainUiState.HasItems).webViewItems.isNotEmpty() }
            // runBlocking takes only the first emission of the fake flow for that type, and the
            // page's list must equal it.
            assertEquals(runBlocking { items.first() }, (page.vm.uiState.value as MainUiState.HasItems).webViewItems)
            // Loading must be over once the items have arrived.
            assertFalse((page.vm.uiState.value as MainUiState.HasItems).isLoading)
        }

        activity.open(LoginFragment()).binding.btnLogin.click()

        activity.open(RequestSummaryFragment()).binding.btnSubmit.click()
        // Submitting from the request summary must put an AlertDialog on screen.
        assertTrue((ShadowAlertDialog.getLatestDialog() as AlertDialog).isShowing)

        assertNotNull(activity.getViewModel<HomeWepViewModel>())

        // setup drives the payment activity through create, start and resume, and the test passes
        // if none of these throws.
        Robolectric.buildActivity(PaymentStatusInquiryActivity::class.java).setup()
    }
}
