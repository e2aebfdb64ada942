/*
 * Drives IMEI registration through MainActivity. The path runs from the signed-in home's tile to
 * the request history, then the terms sheet, then the registration form, where each phone number
 * is verified by a texted code, and finally back to the history, where the new request is listed.
 * The private extensions chain in that order: openHistory gives the history fragment, startRequest
 * turns it into the form, and askCode followed by deliverSms verifies one number. StubServer.otp
 * only has a code after askCode has asked for one, so the tests wait for it before delivering a
 * message. The last test makes a request through the repository directly and expects a pull to
 * reveal it.
 */
package com.fendenex.app.ui.imeiRegister

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.data.Repos
import app.common.data.model.imei_get_otp.ImeiGetOtpRequest
import app.common.data.model.imei_register.ImeiRegisterRequest
import app.common.data.model.imei_verify_otp.ImeiVerifyOtpRequest
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.imeiRegisterHistory.ImeiRegisterHistoryFragment
import com.fendenex.app.ui.loggedInHome.LoggedInHomeFragment
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ImeiRegisterTest : AppTest() {

    /** Opens the registration history from the signed-in home's tile. */
    private fun MainActivity.openHistory(host: Host): ImeiRegisterHistoryFragment {
        // The click below reaches into the home's binding, so the wait is for a created view and
        // not just an attached fragment.
        waitUntil("the signed-in home") { host.childFragmentManager.fragments.any { it is LoggedInHomeFragment && it.view != null } }
        (host.childFragmentManager.fragments.first { it is LoggedInHomeFragment } as LoggedInHomeFragment)
            .binding.incudeHomeUser.lnExemotion.click()
        // waitForScreen takes its type from this function's return type,
        // ImeiRegisterHistoryFragment.
        return waitForScreen()
    }

    /** Make a request → eligibility → terms sheet (accepted) → the registration form. */
    private fun MainActivity.startRequest(history: ImeiRegisterHistoryFragment): ImeiRegisterFragment {
        history.binding.tvMakeRequest.click()
        // The sheet is searched for in the activity's supportFragmentManager rather than among the
        // host's children. Waiting for its view lets findViewById on it succeed.
        waitUntil("the terms sheet") { supportFragmentManager.fragments.any { it is ImeiRegisterTermsBottomSheetFragment && it.view != null } }
        val sheet = supportFragmentManager.fragments.first { it is ImeiRegisterTermsBottomSheetFragment }.requireView()
        // The confirm box is ticked before btn_start is tapped; the form is expected only after
        // both taps, in this order.
        sheet.findViewById<View>(R.id.cb_confirm_terms).click()
        sheet.findViewById<View>(R.id.btn_start).click()
        return waitForScreen()
    }

    /** Picks [operator] (sim_operator's position), types [mobile] and asks for its code. */
    private fun ImeiRegisterFragment.askCode(mobile: String, operator: Int) {
        binding.spnOperator.setSelection(operator)
        // idle lets the spinner's selection callback, which AdapterView posts, run before the
        // phone is typed and verified, so the chosen operator is in place.
        idle()
        binding.input1.edtPhone.setText(mobile)
        binding.input1.tvVerify.click()
    }

    /**
     * The system's part: Play services sends SMS_RETRIEVED with the consent prompt's intent; the user
     * allows the message from NTRA and the prompt answers with its text.
     */
    private fun MainActivity.deliverSms(message: String) {
        // The action only marks the intent, so that the started activity can be matched against it
        // below.
        val prompt = Intent("test.SMS_USER_CONSENT_PROMPT")
        // A package holding SmsRetriever.SEND_PERMISSION, granted, is installed so that a
        // broadcast from it carries that permission.
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = PLAY_SERVICES
            applicationInfo = ApplicationInfo().apply { packageName = PLAY_SERVICES }
            requestedPermissions = arrayOf(SmsRetriever.SEND_PERMISSION)
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        // The broadcast is sent from a context for the newly installed package, not from the app's
        // own.
        createPackageContext(PLAY_SERVICES, 0).sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, prompt))
        idle()
        // The consent intent has to have been started for a result. receiveResult answers that
        // same intent, so the SMS text comes back through the activity's result path.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(prompt.action, started.intent.action)
        shadowOf(this).receiveResult(started.intent, RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        idle()
    }

    /**
     * Collects the text of every TextView in the tree, depth-first in child order; views of other
     * kinds add nothing. The callers only use contains or any, so order does not matter.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aRequestIsMadeEndToEndAndListed() {
        val activity = launch()
        val history = activity.openHistory(signIn(activity))
        // Starting from an empty history makes the one row expected at the end the request made
        // here.
        waitUntil("the empty view") { history.binding.plNoData.visibility == View.VISIBLE }
        val form = activity.startRequest(history)
        // The first number's phone has two SIM slots (the stub's handset for 01000000007).
        for ((mobile, operator) in listOf("01000000007" to 2, "01500000000" to 0)) {
            form.askCode(mobile, operator)
            // A non-empty timer shows that the form has begun its countdown after the request, so
            // a message delivered now answers a pending code.
            waitUntil("the code texted to $mobile") { StubServer.otp(mobile) != null && form.timertxt.text.isNotEmpty() }
            // The container is counted before delivery; the wait then sees exactly one new row,
            // and getChildAt(rows) is that row.
            val rows = form.binding.lnSuccessContainer.childCount
            activity.deliverSms("Your verification code is ${StubServer.otp(mobile)}")
            waitUntil("$mobile verified") { form.binding.lnSuccessContainer.childCount == rows + 1 }
            assertTrue(form.binding.lnSuccessContainer.getChildAt(rows).texts().contains(mobile))
        }
        // After both numbers are verified, the submit button has to be enabled.
        assertTrue(form.binding.btnVerify.isEnabled)
        form.binding.btnVerify.click()
        // The dialog is recognised by its btn_home view, so an earlier dialog without that view
        // does not satisfy the wait.
        waitUntil("the success dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_home) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_home).click()
        // btn_home leads back to Host, and the history is opened afresh from there, so the list is
        // loaded again.
        val listed = activity.openHistory(activity.waitForScreen<Host>())
        waitUntil("the request listed") { listed.binding.rvRequestsList.childCount == 1 }
        val row = listed.binding.rvRequestsList.getChildAt(0).texts()
        assertTrue(row.contains("Pending"))
        // Today's date in Africa/Cairo, as two-digit day, full month name and four-digit year.
        val today = LocalDate.now(ZoneId.of("Africa/Cairo")).format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
        assertTrue(row.contains("Request date : $today"))
        assertTrue(row.contains("Mobile number : 01000000007"))
        assertTrue(row.contains("Mobile number : 01500000000"))
        // startsWith is used because the row's IMEI text may go on past this number.
        assertTrue(row.any { it.startsWith("IMEI number : 35000011000007") })
    }

    @Test
    fun aWrongPhoneOrCodeIsRefused() {
        val activity = launch()
        val form = activity.startRequest(activity.openHistory(signIn(activity)))
        // A ten-digit number is refused on the device with the string resource's message, and no
        // code dialog opens.
        form.askCode("0101234567", 2)
        waitForFlashBar(activity, activity.getString(R.string.please_enter_correct_phone_number))
        assertFalse(form.dialog.isShowing)
        // 540050 (a Vodafone number under WE): the code dialog closes, the form stays
        form.askCode("01000000007", 0)
        waitForFlashBar(activity, "This number does not belong to WE")
        waitUntil("the code dialog closed") { !form.dialog.isShowing }
        form.askCode("01000000007", 2)
        waitUntil("the code texted") { StubServer.otp("01000000007") != null && form.timertxt.text.isNotEmpty() }
        // Picks whichever of two fixed codes differs from the one the server holds, so the message
        // is always wrong.
        val wrong = if (StubServer.otp("01000000007") == "123456") "654321" else "123456"
        activity.deliverSms("Your verification code is $wrong")
        waitForFlashBar(activity, "The code is not correct")
        // A single wrong code leaves the user on the form.
        assertTrue(activity.screen() is ImeiRegisterFragment)
        // 540047 (the third wrong code ends the session): back to Host(0). Each code comes once the
        // last is answered (the flash bar gone after its 4 s), as a user's texts do.
        idle(4000)
        activity.deliverSms("Your verification code is $wrong")
        waitForFlashBar(activity, "The code is not correct")
        activity.deliverSms("Your verification code is $wrong")
        // The third wrong code leads to Host; the flash bar is awaited after the screen change.
        activity.waitForScreen<Host>()
        waitForFlashBar(activity, "Too many wrong codes: please start again")
    }

    @Test
    fun anEmptyHistoryShowsARequestMadeMeanwhileOnAPull() {
        val activity = launch()
        val history = activity.openHistory(signIn(activity)).binding
        waitUntil("the empty view") { history.plNoData.isShown }
        // A request the user makes elsewhere, through the same calls as the form's.
        runBlocking {
            val repo = KoinJavaComponent.get<Repos>(Repos::class.java).repo
            // The repository takes the number without its leading 0, while StubServer.otp is keyed
            // by the full 01500000000.
            val key = repo.imeiGetOtp(ImeiGetOtpRequest("1500000000", "WE", null)).result.verificationKey
            // The verificationKey from imeiGetOtp links the verify and register calls to the same
            // request. The !! relies on imeiGetOtp having just created a code.
            repo.imeiVerifyOtp(ImeiVerifyOtpRequest(StubServer.otp("01500000000")!!, "1500000000", key))
            repo.imeiSendRegisterRequest(ImeiRegisterRequest(key))
        }
        // A pull ends in the refresh listener once the spinner's animation ends (it runs only when drawn).
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(history.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // One item after the pull means the list was reloaded with the request made above.
        waitUntil("the request") { history.rvRequestsList.isShown && history.rvRequestsList.adapter?.itemCount == 1 }
        assertEquals(View.GONE, history.plNoData.visibility)
    }

    private companion object {
        /**
         * Package name used as the SMS broadcast's sender in deliverSms.
         */
        const val PLAY_SERVICES = "com.google.android.gms"
    }
}
