/*
 * Tests the forgot-password flow from the login screen. The user enters a mobile number, verifies
 * the code, sets a new password, and then logs in with it. The tests also check the new password's
 * rules in order and that the code and password screens survive recreate. They cover how the code
 * boxes move focus, and the resend both before and after the server's code has expired.
 * askForACode opens each test at the code screen; every test first calls createAccount so the
 * number is known.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword

import android.widget.EditText
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.mobile.ResetMobileFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.otp.OtpFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.password.ResetPasswordFragment
import com.fendenex.citizen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.StubServer

/** Taps the first box and types each digit into the box that has the focus (shared with RegisterTest). */
fun OtpFragment.typeCode(code: String) {
    binding.edtOtp1.requestFocus()
    // Every digit goes into whichever box has focus at that moment, so the fragment's focus moves
    // decide where each one lands. The cast fails if the focus is on anything but an EditText.
    code.forEach { (binding.root.findFocus() as EditText).text.append(it) }
}

class ForgotPasswordTest : AppTest() {

    private fun MainActivity.askForACode(): OtpFragment {
        open(NonegyptianLoginFragment()).binding.tvForgotPassword.click()
        val form = waitForScreen<ResetMobileFragment>()
        form.binding.edtResetMobile.setText(MOBILE)
        form.binding.btnContunueMobile.click()
        return waitForScreen()
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        createAccount()
        val activity = launch()
        val otp = activity.askForACode()
        otp.typeCode(StubServer.otp(MOBILE)!!)
        otp.binding.btnVerify.click()
        val reset = activity.waitForScreen<ResetPasswordFragment>()
        // Fills both fields and submits, so each call checks one pair.
        fun choose(password: String, confirm: String) = reset.binding.run {
            edtNewResetPassword.setText(password)
            edtConfirmResetPassword.setText(confirm)
            btnContinue.click()
        }
        // The cases run from empty to weak to mismatched, each passing the earlier checks. Empty
        // fields give a toast and the others a flash bar; the screen stays the same until a valid
        // pair is given.
        choose("", "")
        assertEquals(activity.getString(R.string.new_password_is_required), latestToast())
        choose("Newpass1", "Newpass1")
        assertEquals(activity.getString(R.string.new_password_general_error), activity.flashBar())
        choose("Newpass1!", "Newpass2!")
        assertEquals(activity.getString(R.string.new_password_and_confirm_password_do_not_match), activity.flashBar())
        assertSame(reset, activity.screen())
        choose("Newpass1!", "Newpass1!")
        // A successful reset leads to HomeFragment and not to the login screen, so login is opened
        // by hand afterwards.
        activity.waitForScreen<HomeFragment>()
        assertEquals(activity.getString(R.string.your_password_has_been_successfully_reset), latestToast())
        val login = activity.open(NonegyptianLoginFragment())
        login.binding.edtMobileLogin.setText(MOBILE)
        login.binding.edtPassword.setText("Newpass1!")
        login.binding.btnLogin.click()
        activity.waitForScreen<Host>()
    }

    @Test
    fun theCodeAndNewPasswordScreensKeepTheirDataWhenTheActivityIsRebuilt() {
        createAccount()
        // buildActivity is used instead of launch so that the controller is kept for recreate.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.get().askForACode()
        // Recreating on the code screen must bring OtpFragment back, still able to verify the code
        // requested before.
        app.recreate()
        val otp = app.get().waitForScreen<OtpFragment>()
        otp.typeCode(StubServer.otp(MOBILE)!!)
        otp.binding.btnVerify.click()
        app.get().waitForScreen<ResetPasswordFragment>()
        // The password screen is rebuilt as well, and the reset must still complete from the new
        // instance.
        app.recreate()
        app.get().waitForScreen<ResetPasswordFragment>().binding.run {
            edtNewResetPassword.setText("Newpass1!")
            edtConfirmResetPassword.setText("Newpass1!")
            btnContinue.click()
        }
        app.get().waitForScreen<HomeFragment>()
        assertEquals(app.get().getString(R.string.your_password_has_been_successfully_reset), latestToast())
    }

    @Test
    fun theCodeScreenAsksForEveryBoxMovesAnExtraDigitOnAndResendsWhenItsTimerEnds() {
        createAccount()
        val activity = launch()
        activity.askForACode()
        // Asked again while the first code lives (24513): still on to the code screen.
        val otp = activity.askForACode()
        val boxes = otp.binding.run { listOf(edtOtp1, edtOtp2, edtOtp3, edtOtp4, edtOtp5, edtOtp6) }
        // A digit typed into a filled box moves on to the next box, an equal one too.
        otp.typeCode("1")
        boxes[0].requestFocus()
        boxes[0].text!!.append("1")
        assertEquals(listOf("1", "1", "", "", "", ""), boxes.map { it.text.toString() })
        // With boxes left empty, verify shows fields_are_required.
        otp.binding.btnVerify.click()
        assertEquals(activity.getString(R.string.fields_are_required), activity.flashBar())
        // tvResend stays disabled while the screen's timer runs.
        assertEquals(false, otp.binding.tvResend.isEnabled)
        // The screen's timer ends before the server's code (24513): the timer starts again.
        idle(121_000)
        otp.binding.tvResend.click()
        waitUntil("the timer to start again") { !otp.binding.tvResend.isEnabled }
        // After a second wait and the server code's expiry, the resend must yield a code different
        // from first and restart the timer.
        idle(121_000)
        StubServer.expireOtp(MOBILE)
        val first = StubServer.otp(MOBILE)
        otp.binding.tvResend.click()
        waitUntil("a new code") { StubServer.otp(MOBILE) != first && !otp.binding.tvResend.isEnabled }
    }
}
