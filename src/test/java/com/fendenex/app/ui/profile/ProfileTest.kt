/*
 * Robolectric tests of the profile tab. Deleting the account returns to the guest home, and the
 * next start restarts the app signed out. Logging out leaves a fresh start on the guest home. For
 * an Egyptian sign-in, the profile hides the password and deletion cards, and My Info shows the
 * passport number but not the birth date.
 */
package com.fendenex.app.ui.profile

import android.view.View
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.myinfo.MyInfoFragment
import com.fendenex.app.ui.nationality.NationalityFragment
import com.fendenex.app.ui.pointer.PointersFragment
import com.fendenex.citizen.R
import com.fendenex.notifications.RemoteConfig
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ProfileTest : AppTest() {

    /**
     * Opens the profile tab, taps the card that the lambda picks from it, and then taps the given
     * button in the latest alert dialog.
     */
    private fun MainActivity.confirm(card: (ProfileFragment) -> View, button: Int) {
        card(showTab(this, R.id.profile)).click()
        ShadowAlertDialog.getLatestDialog().findViewById<View>(button).click()
    }

    @Test
    fun deleteAccountLeavesForTheGuestHomeAndTheAppStaysSignedOut() {
        val activity = launch().also { signIn(it) }
        activity.confirm({ it.binding.cDeleteAccount }, R.id.btn_delete)
        activity.waitForScreen<HomeFragment>()
        assertEquals("Your account has been deleted.", activity.flashBar())

        // The next start finds the session gone on the server: the 4500 handler restarts signed out.
        val app = shadowOf(pressStart(launch()).apply { waitForScreen<Host>() }.application)
        // The restart shows up as a started MainActivity intent. The test launches that intent
        // next so that it reaches the guest home.
        waitUntil("the restart") { app.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        pressStart(launch(app.nextStartedActivity)).waitForScreen<HomeFragment>()
    }

    @Test
    fun logOutOfAForeignerClearsTheSession() {
        val activity = launch().also { signIn(it) }
        activity.confirm({ it.binding.cLogout }, R.id.btn_logout)
        activity.waitForScreen<HomeFragment>()
        // A fresh launch must reach the guest home, not the host, so the logout left no saved
        // session.
        pressStart(launch()).waitForScreen<HomeFragment>()
    }

    @Test
    fun egyptianProfileAndMyInfoShowWhatTheAccountHas() {
        val activity = launch()
        activity.open(NationalityFragment()).binding.btnNationalContinue.click()
        // Signs in as an Egyptian by following the redirect of the configured login URL.
        activity.waitForScreen<PointersFragment>().binding.webview2.navigate(redirectOf(RemoteConfig.loginUrl))
        val profile = showTab<ProfileFragment>(activity, R.id.profile).binding
        assertFalse(profile.cardChangePass.isShown || profile.cDeleteAccount.isShown)
        val info = fromProfile<MyInfoFragment>(activity) { it.cardMyInfo }.binding
        assertTrue(info.tvpPassNo.isShown && !info.tVbdate.isShown)
    }
}
