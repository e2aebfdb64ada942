/*
 * Tests non-Egyptian sign-up through RegisterFragment, opened directly with passport fields as
 * arguments. A valid form leads to OtpFragment, and the texted code creates an account that can
 * log in. The tests also cover the form's checks in order, a repeated request while a code is
 * still valid, the resend after the timer, a number already registered, and a scan that lacks
 * given names.
 */
package com.fendenex.app.ui.nonegyptian.register

import androidx.core.os.bundleOf
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.otp.OtpFragment
import com.fendenex.app.ui.nonegyptian.scanPassport.NonegyptianScanPassportFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.typeCode
import com.fendenex.citizen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** Sign-up begins behind the passport scan (the scanner refuses its licence): the form with the scan's bundle. */
class RegisterTest : AppTest() {

    /**
     * Defaults make a valid attempt; each named argument breaks one field, and confirm follows
     * password unless it is given.
     */
    private fun MainActivity.register(mobile: String = MOBILE, password: String = PASSWORD,
                                      confirm: String = password, expiry: String = "31/12/2099") {
        val form = open(RegisterFragment().apply {
            arguments = bundleOf("fullname" to "Jane Doe", "passportNum" to "A1234567", "dob" to "01/01/1990", "issue_date" to expiry)
        })
        form.binding.edtMobile.setText(mobile)
        form.binding.edtPassword.setText(password)
        form.binding.edtPasswordConfirm.setText(confirm)
        form.binding.btnCreateAccount.click()
    }

    @Test
    fun signUpVerifiesTheTextedCodeAndTheNewAccountLogsIn() {
        val activity = launch()
        activity.register()
        val otp = activity.waitForScreen<OtpFragment>()
        // The code is read from StubServer after the form has asked for it, so waitForScreen has
        // to come first.
        otp.typeCode(StubServer.otp(MOBILE)!!)
        otp.binding.btnVerify.click()
        val login = activity.waitForScreen<NonegyptianLoginFragment>()
        // The success toast is checked once the login screen is shown.
        assertEquals(activity.getString(R.string.your_account_successfully), latestToast())
        login.binding.edtMobileLogin.setText(MOBILE)
        login.binding.edtPassword.setText(PASSWORD)
        login.binding.btnLogin.click()
        activity.waitForScreen<Host>()
    }

    @Test
    fun aScanWithoutTheGivenNamesFillsTheFormWithTheSurnameAndLogsNoField() {
        val activity = launch()
        // The pairs given to scan include no given names, so the full name is filled with the
        // surname alone.
        scan(activity.open(NonegyptianScanPassportFragment()), 8 to "DOE", 2 to "A1234567", 5 to "01/01/1990", 26 to "GBR")
        assertEquals("DOE", activity.waitForScreen<RegisterFragment>().binding.edtFullname.text.toString())
        // No log message may contain the passport number.
        assertTrue(ShadowLog.getLogs().none { "A1234567" in it.msg })
    }

    @Test
    fun theFormsChecksAndTheServersAnswers() {
        val activity = launch()
        mapOf(
            R.string.expiry_date to { activity.register(expiry = "01/01/2020") },
            R.string.please_enter_correct_phone_number to { activity.register(mobile = "010123456") },
            R.string.new_password_general_error to { activity.register(password = "Secret12") },
            R.string.new_password_and_confirm_password_do_not_match to { activity.register(confirm = "Secret2!") },
        ).forEach { (message, attempt) ->
            attempt()
            // Every case shows its message in the flash bar and never reaches the code screen.
            assertEquals(activity.getString(message), activity.flashBar())
            assertFalse(activity.screen() is OtpFragment)
        }
        // Asked again while the first code lives (24513): on to the code screen, whose resend asks again.
        activity.register()
        activity.waitForScreen<OtpFragment>()
        // A second request for the same number still opens the code screen.
        activity.register()
        val otp = activity.waitForScreen<OtpFragment>()
        // Idling past the screen's timer enables tvResend; the resend then disables it while the
        // timer runs again.
        idle(121_000)
        otp.binding.tvResend.click()
        waitUntil("the timer to start again") { !otp.binding.tvResend.isEnabled }
        // Any other answer: the server's message.
        createAccount("01112345678")
        activity.register(mobile = "01112345678")
        waitForFlashBar(activity, "This mobile number is already registered")
    }
}
