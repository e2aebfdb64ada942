package com.fendenex.app.ui.pointer

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import app.common.data.pref.SharedPref
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.nationality.NationalityFragment
import com.fendenex.app.ui.profile.ProfileFragment
import com.fendenex.app.ui.unauthorized.UnauthorizedFragment
import com.fendenex.citizen.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class EgyptianSignInTest : AppTest() {

    private fun MainActivity.webPage(): PointersFragment {
        waitUntil("the web page") { supportFragmentManager.fragments.any { it is PointersFragment && it.view != null } }
        return supportFragmentManager.fragments.single { it is PointersFragment } as PointersFragment
    }

    /**
     * Plays the browser (Robolectric's WebView loads nothing): requests the page the web view was
     * given and hands the place it redirects to to the web view's client, as a browser would.
     */
    private fun PointersFragment.followRedirect() {
        val web = binding.webview2
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute()
            .use { it.header("Location")!! }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
    }

    @Test
    fun anEgyptianSignsInAndOutThroughTheSignInPage() {
        val activity = launch()
        activity.open(HomeFragment()).binding.bottomNavigationView.selectedItemId = R.id.profile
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
        assertTrue(pref.isEgyption && pref.loginHome && !pref.foreing)
        assertEquals("29001010100017", pref.userId)

        host.binding.bottomNavigationView.selectedItemId = R.id.profile
        idle()
        val profile = host.childFragmentManager.fragments.single { it is ProfileFragment } as ProfileFragment
        profile.binding.cLogout.click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_logout).click()
        activity.webPage().followRedirect()

        activity.waitForScreen<HomeFragment>()
        assertFalse(pref.loginHome)
    }
}
