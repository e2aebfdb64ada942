package com.fendenex.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.presentation.navigator.AppNavigator
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.R
import com.sha.bulletin.Bulletin
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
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

    fun View.click() {
        performClick()
        idle()
    }
}
