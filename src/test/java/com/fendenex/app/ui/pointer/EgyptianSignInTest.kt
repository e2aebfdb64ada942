/*
 * Robolectric test of the Egyptian sign-in through the web page. It opens the profile tab as a
 * guest, goes through the sign-in and nationality steps, and backs out once from the web page. It
 * then signs in by following the page's redirect and checks the saved session flags and user ID.
 * Logging out from the profile's dialog goes through the web page's redirect as well, and ends on
 * the guest home with loginHome cleared.
 */
package com.fendenex.app.ui.pointer

import android.view.View
import app.common.data.pref.SharedPref
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.nationality.NationalityFragment
import com.fendenex.app.ui.profile.ProfileFragment
import com.fendenex.app.ui.unauthorized.UnauthorizedFragment
import com.fendenex.citizen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class EgyptianSignInTest : AppTest() {

    /**
     * Waits until a PointersFragment has a view, then returns it. The call to single fails if
     * there is more than one such fragment.
     */
    private fun MainActivity.webPage(): PointersFragment {
        waitUntil("the web page") { supportFragmentManager.fragments.any { it is PointersFragment && it.view != null } }
        return supportFragmentManager.fragments.single { it is PointersFragment } as PointersFragment
    }

    /** The page the web view was given sends the browser back to the app. */
    private fun PointersFragment.followRedirect() {
        val web = binding.webview2
        // navigate must report that it handled the redirect built from the URL the web view last
        // loaded.
        assertTrue(web.navigate(redirectOf(shadowOf(web).lastLoadedUrl)))
    }

    @Test
    fun anEgyptianSignsInAndOutThroughTheSignInPage() {
        val activity = launch()
        activity.open(HomeFragment()).binding.bottomNavigationView.findViewById<View>(R.id.profile).tap()
        // The same steps run twice. The first pass tests the page's back arrow, and the second
        // completes the sign-in.
        val signIn = {
            activity.waitForScreen<UnauthorizedFragment>().binding.btnLogin.click()
            activity.waitForScreen<NationalityFragment>().binding.btnNationalContinue.click()
            activity.webPage()
        }
        // The page's back arrow closes it; back then leaves the nationality step.
        signIn().binding.incudeHeaderWep.ivBackWepview.click()
        activity.waitForScreen<NationalityFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        signIn().followRedirect()

        val host = activity.waitForScreen<Host>()
        val pref = SharedPref.instance
        // A successful Egyptian sign-in must leave all three flags set this way, and the user ID
        // must come from the stub's account.
        assertTrue(pref.isEgyption && pref.loginHome && !pref.foreing)
        assertEquals("29001010100017", pref.userId)

        host.binding.bottomNavigationView.findViewById<View>(R.id.profile).tap()
        idle()
        val profile = host.childFragmentManager.fragments.single { it is ProfileFragment } as ProfileFragment
        profile.binding.cLogout.click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_logout).click()
        // Logout is not finished by the dialog alone: the web page is shown again, and its
        // redirect must be followed.
        activity.webPage().followRedirect()

        activity.waitForScreen<HomeFragment>()
        assertFalse(pref.loginHome)
    }
}
