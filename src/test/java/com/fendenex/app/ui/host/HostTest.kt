/*
 * Checks the signed-in Host in several situations. Each bottom tab shows its page. With no
 * network, a try-again dialog appears. Back from the Host finishes the activity, even after a trip
 * through the background. Back from each profile screen and order screen returns without side
 * effects. A recreated activity reopens the same tab. The shared signed-in helpers do the tab
 * taps, order rows, back presses and order creation.
 */
package com.fendenex.app.ui.host

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.nationality.NationalityFragment
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.unauthorized.UnauthorizedFragment
import com.fendenex.app.ui.iemi_chech.ImeiCheckFragment
import com.fendenex.app.ui.imeiStatus.ImeiStatusFragment
import com.fendenex.app.ui.loggedInHome.LoggedInHomeFragment
import com.fendenex.app.ui.orderDetails.OrderDetailsFragment
import com.fendenex.app.ui.orderdetailslater.OrderDetailsLaterFragment
import com.fendenex.app.ui.orders.OrdersListFragment
import com.fendenex.app.ui.profile.ProfileFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentProfileBinding
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class HostTest : AppTest() {

    @Test
    fun tabsShowTheirPagesOfflineDialogAndBackClosesTheApp() {
        val activity = launch().also { signIn(it) }
        showTab<OrdersListFragment>(activity, R.id.order)
        showTab<ProfileFragment>(activity, R.id.profile)
        showTab<LoggedInHomeFragment>(activity, R.id.home)

        // With the active network set to null the device has no connection, and a new Host is then
        // opened on page 1.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        activity.open(Host(1))
        // The offline dialog's try-again button must be shown.
        assertTrue(ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.btn_try_again).isShown)

        back(activity)
        // Back on the Host finishes the activity rather than returning to an earlier screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnHostLeavesTheAppAfterItComesBackFromTheBackground() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        // A guest who taps profile reaches UnauthorizedFragment, and login followed by choosing
        // foreigner leads to the non-Egyptian login, where signIn completes.
        activity.open(HomeFragment()).binding.bottomNavigationView.findViewById<View>(R.id.profile).tap()
        activity.waitForScreen<UnauthorizedFragment>().binding.btnLogin.click()
        activity.waitForScreen<NationalityFragment>().binding.apply { rdForeigner.isChecked = true }.btnNationalContinue.click()
        activity.waitForScreen<NonegyptianLoginFragment>()
        signIn(activity)

        // The activity goes through pause, stop, restart, start and resume, as on a return from
        // another app, and back must still finish it.
        app.pause().stop().restart().start().resume()
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnEachScreenLeavesNoCallbackActingOnLaterScreens() {
        val activity = launch().also { signIn(it) }
        // One exemption order and one pay-later order are made through the repository first, so
        // the orders tab holds two rows.
        exemptionOrder("P1012345678", "350000111234569", "350000111234577")
        fawryOrder("350000221234525")
        val cards = listOf<(FragmentProfileBinding) -> View>(
            { it.cardMyInfo }, { it.cardSwitchLang }, { it.cardChangePass }, { it.cardTermsConditions }, { it.cardPrivacy })
        // Each card opens a screen other than the Host, and back returns to the profile tab for
        // the next card.
        for (card in cards) {
            card(showTab<ProfileFragment>(activity, R.id.profile).binding).click()
            waitUntil("a profile screen") { activity.screen() !is Host }
            back(activity)
        }
        // Row 0 opens the pay-later details and row 1 the full details, and each waits for its
        // content before back so the screen has finished setting up.
        tapOrder(showTab(activity, R.id.order), 2, 0)
        val later = activity.waitForScreen<OrderDetailsLaterFragment>()
        waitUntil("the details") { later.binding.cvMain.isShown }
        back(activity)
        tapOrder(showTab(activity, R.id.order), 2, 1)
        val details = activity.waitForScreen<OrderDetailsFragment>()
        waitUntil("the details") { details.binding.lnDownload.hasOnClickListeners() }
        back(activity)

        // The IMEI status screen sets no back callback of its own: back returns to the check.
        showTab<LoggedInHomeFragment>(activity, R.id.home).binding.incudeHomeUser.lnIme.click()
        val check = activity.waitForScreen<ImeiCheckFragment>()
        check.binding.edtImei1.setText("350000221234525")
        check.binding.btnNextIme.click()
        activity.waitForScreen<ImeiStatusFragment>()
        back(activity)
        // Back from the status screen must not finish the activity and must land on the check
        // screen.
        assertFalse(activity.isFinishing)
        activity.waitForScreen<ImeiCheckFragment>()
    }

    @Test
    fun aRebuiltHostOpensTheSamePage() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn(app.get())
        // Host(2) opens on the profile page, and after recreate the rebuilt Host must show
        // ProfileFragment again.
        app.get().open(Host(2))
        app.recreate()
        val host = app.get().waitForScreen<Host>()
        waitUntil("the profile page") { host.tab() is ProfileFragment }
    }
}
