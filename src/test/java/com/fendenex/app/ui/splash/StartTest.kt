/*
 * Robolectric tests that the splash screen's start button opens the guest home without a saved
 * session and the host with one.
 */
package com.fendenex.app.ui.splash

import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import org.junit.Test

class StartTest : AppTest() {

    /**
     * The button is only tapped once it is shown, so the tap is not lost while the splash is still
     * loading.
     */
    private fun MainActivity.pressStart() {
        val splash = waitForScreen<SplashFragment>()
        waitUntil("the start button") { splash.binding.btnStart.isShown }
        splash.binding.btnStart.click()
    }

    @Test
    fun startOpensTheGuestHomeWithoutASession() {
        launch().apply { pressStart() }.waitForScreen<HomeFragment>()
    }

    @Test
    fun startOpensHostWithASession() {
        // The first launch only creates the session. The second launch must find that session and
        // open the host.
        signIn(launch())
        launch().apply { pressStart() }.waitForScreen<Host>()
    }
}
