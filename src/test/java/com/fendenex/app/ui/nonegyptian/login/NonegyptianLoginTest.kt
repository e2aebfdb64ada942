/*
 * Tests the non-Egyptian login screen. Fields are checked on the device in a fixed order, a wrong
 * password shows the server's message, a correct login stores a token and opens Host, and the
 * sign-up link leads to the passport scan. logIn reuses the login fragment on screen or opens one,
 * then fills and submits it.
 */
package com.fendenex.app.ui.nonegyptian.login

import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.nonegyptian.scanPassport.NonegyptianScanPassportFragment
import com.fendenex.citizen.R
import app.common.data.pref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class NonegyptianLoginTest : AppTest() {

    /**
     * Returns the fragment, so callers can check with assertSame that submitting did not navigate
     * away.
     */
    private fun MainActivity.logIn(mobile: String, password: String): NonegyptianLoginFragment =
        (screen() as? NonegyptianLoginFragment ?: open(NonegyptianLoginFragment())).apply {
            binding.edtMobileLogin.setText(mobile)
            binding.edtPassword.setText(password)
            binding.btnLogin.click()
        }

    @Test
    fun loginOpensHostWithTheSessionAndAWrongPasswordShowsTheServersError() {
        // The account is created before launch so that the server knows MOBILE and PASSWORD.
        createAccount()
        val activity = launch()
        activity.logIn(MOBILE, "Wrong123!")
        waitForFlashBar(activity, "The mobile number or the password is not correct")
        activity.logIn(MOBILE, PASSWORD)
        activity.waitForScreen<Host>()
        assertFalse(SharedPref.instance.token.isNullOrEmpty())
    }

    @Test
    fun loginChecksItsFieldsInOrderBeforeAskingTheServer() {
        val activity = launch()
        // Each case passes the checks before the one it expects. An empty password is caught with
        // a valid mobile, a bad phone with a non-empty password, and a weak password with a
        // ten-digit number.
        listOf(
            Triple(MOBILE, "", R.string.please_enter_valid_login_credentials),
            Triple("0131234567", "bad", R.string.please_enter_correct_phone_number),
            Triple("1012345678", "secret11", R.string.new_password_must_contain_at_least_one),
        ).forEach { (mobile, password, message) ->
            val login = activity.logIn(mobile, password)
            assertEquals(activity.getString(message), latestToast())
            // The same instance still on screen shows no request led anywhere.
            assertSame(login, activity.screen())
        }
        (activity.screen() as NonegyptianLoginFragment).binding.tvSignup.click()
        activity.waitForScreen<NonegyptianScanPassportFragment>()
    }
}
