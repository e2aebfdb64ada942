/*
 * Checks that clearExceptLanguage drops every sign-in value set here while the language survives.
 * isLogged turns true once a token is set and false again after the clear.
 */
package app.common.data

import android.app.Application
import app.common.data.di.injectDataModule
import app.common.data.pref.SharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so the test starts Koin itself before
 * injectDataModule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefTest {

    /**
     * Koin refuses a second startKoin while one is running, so each test stops its instance here.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun clearExceptLanguageSignsOutAndKeepsTheLanguage() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        injectDataModule()
        val pref = SharedPref.instance
        assertFalse(pref.isLogged)
        pref.token = "t1"
        pref.refreshToken = "r1"
        pref.isEgyption = true
        pref.loginHome = true
        pref.language_setting = "ar"
        assertTrue(pref.isLogged)

        pref.clearExceptLanguage()

        assertFalse(pref.isLogged)
        // After the clear, refreshToken reads back as an empty string, not null.
        assertEquals("", pref.refreshToken)
        assertFalse(pref.isEgyption)
        assertFalse(pref.loginHome)
        assertEquals("ar", SharedPref.instance.language_setting)
    }
}
