/*
 * Switches a signed-in user from English to Arabic and back through the profile's language card.
 * Each time it follows the restart intent the app starts and reads the first bottom tab's title.
 * switchTo returns the restarted activity, so the second switch runs on the app as it came back
 * from the first.
 */
package com.fendenex.app.ui.change_language

import android.content.Intent
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChangeLanguageTest : AppTest() {

    /** Taps a language, starts the app again as its restart asks and returns it with its home tab's title. */
    private fun MainActivity.switchTo(ar: Boolean): Pair<MainActivity, String> {
        val screen = fromProfile<ChangeLanguageFragment>(this) { it.cardSwitchLang }.binding
        // Before the tap, the check mark must be on the language being left: English when
        // switching to Arabic, Arabic otherwise.
        assertTrue((if (ar) screen.ivCheckEn else screen.ivCheckAr).isShown)
        (if (ar) screen.tvAr else screen.tvEn).click()
        val restart = shadowOf(this).nextStartedActivity
        // The restart must carry exactly these two flags, clearing the old task so only the
        // relaunched activity remains.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        // The relaunched activity opens on the splash, and pressStart taps its start button to
        // reach the Host.
        val next = pressStart(launch(restart))
        return next to next.waitForScreen<Host>().binding.bottomNavigationView.menu.getItem(0).title.toString()
    }

    @Test
    fun switchingLanguageRestartsTheAppInIt() {
        val activity = launch().also { signIn(it) }
        val (arabic, home) = activity.switchTo(ar = true)
        // The first tab's title as it reads in Arabic after the switch.
        assertEquals("الرئيسية", home)
        assertEquals("Home", arabic.switchTo(ar = false).second)
    }
}
