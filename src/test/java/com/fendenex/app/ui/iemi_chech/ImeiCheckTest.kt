/*
 * Exercises the signed-in IMEI check screen, reached from two home tiles. The plain check leads to
 * a device status. The fee payment check is tested for IMEI validation, its limit on checks,
 * recreation of both the scan sheet and the status screen, and a double tap on the terms link. The
 * fee path first waits until Helper.canRegisterPaid is true; openFeeCheck wraps that step for the
 * recreation tests driven through an ActivityController.
 */
package com.fendenex.app.ui.iemi_chech

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.data.Repos
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import com.fendenex.app.AppTest
import com.fendenex.app.shared.Helper
import com.fendenex.app.ui.home.ScanDialogeSheet
import com.fendenex.app.ui.home.scanned
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.imeiStatus.ImeiStatusFragment
import com.fendenex.app.ui.imeiStatus.MyBottomSheetDialogFragment
import com.fendenex.app.ui.loggedInHome.LoggedInHomeFragment
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.R
import com.ralnevio.documentreader.RegulaViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

class ImeiCheckTest : AppTest() {

    @Test
    fun checkOpensTheDeviceStatus() {
        val activity = launch().also { signIn(it) }
        // The lnIme tile opens the plain check screen.
        showTab<LoggedInHomeFragment>(activity, R.id.home).binding.incudeHomeUser.lnIme.click()
        val check = activity.waitForScreen<ImeiCheckFragment>().binding
        check.edtImei1.setText("350000221234525")
        check.btnNextIme.click()
        assertEquals("iPhone 11", activity.waitForScreen<ImeiStatusFragment>().binding.tvPhoneName.text.toString())
    }

    @Test
    fun paymentCheckAsksForEachImeiOfTheDeviceAndStopsWithoutChecksLeft() {
        val activity = launch().also { signIn(it) }
        val home = showTab<LoggedInHomeFragment>(activity, R.id.home)
        // canRegisterPaid is static state on Helper, and the fee tile is tapped only once it is
        // true.
        waitUntil("eligibility") { Helper.canRegisterPaid == true }
        home.binding.incudeHomeUser.lnFee.click()
        val screen = activity.waitForScreen<ImeiCheckFragment>()
        val check = screen.binding
        check.edtImei1.setText("350000111234569")
        waitUntil("the second IMEI") { check.lnImei2.isShown }
        // One IMEI makes the second row show but leaves the third hidden.
        assertEquals(View.GONE, check.lnImei3.visibility)
        check.edtImei2.setText("350000111234569")
        check.btnNextIme.click()
        // Equal first and second IMEIs are refused with a flash message.
        waitForFlashBar(activity, "The IMEI numbers must be different.")

        // The device lookup of the first IMEI takes the last of the user's 50 checks.
        val repo = KoinJavaComponent.get<Repos>(Repos::class.java).repo
        // The 48 repository calls spend checks outside the screen, so typing the IMEIs again
        // brings numOfTrials down to zero.
        repeat(48) { runBlocking { repo.getImeiCount(ImeiCheckRequest(listOf("350000221234525"))) } }
        check.edtImei1.setText("350000111234569")
        check.edtImei2.setText("350000111234577")
        // The screen's view model must report zero trials before Next is pressed, and Next is then
        // refused.
        waitUntil("the last check") { screen.vm.numOfTrials == 0L }
        check.btnNextIme.click()
        waitForFlashBar(activity, "You have used all your IMEI checks.")
    }

    @Test
    fun theFeeCheckAndItsScanSheetComeBackRecreatedAndAScanFillsTheField() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn(screen.get())
        screen.openFeeCheck().binding.icScan.click()
        // Recreating while the scan sheet is open rebuilds both the fragment and the sheet, and
        // the fees_payment title shows the rebuilt screen is still the fee check.
        screen.recreate()
        val check = screen.get().waitForScreen<ImeiCheckFragment>()
        assertEquals(screen.get().getString(R.string.fees_payment), check.binding.tvScreenTitle.text.toString())
        // The rebuilt sheet starts the OCR scan of the rebuilt screen; it stops at the scanner's
        // licence refusal, and behind it the scan's results come.
        val sheet = screen.get().supportFragmentManager.fragments.single { it is ScanDialogeSheet }
        sheet.requireView().findViewById<View>(R.id.action2).click()
        // The result is set on the rebuilt check's RegulaViewModel, the one whose scan the rebuilt
        // sheet started.
        ViewModelProvider(check)[RegulaViewModel::class.java].showScannerSuccessCompletion.value =
            scanned("IMEI1: 350000111234569", "IMEI2: 350000111234577")
        idle()
        assertEquals("350000111234569", check.binding.edtImei1.text.toString())
    }

    @Test
    fun theFeeStatusComesBackRecreatedAndADoubleTapOnItsTermsShowsThemOnce() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn(screen.get())
        val check = screen.openFeeCheck().binding
        check.edtImei1.setText("350000221234525")
        check.btnNextIme.click()
        screen.get().waitForScreen<ImeiStatusFragment>()
        screen.recreate()
        // After recreation on the status screen, it must come back with the same phone, IMEI and
        // pay button.
        val status = screen.get().waitForScreen<ImeiStatusFragment>().binding
        assertEquals("iPhone 11", status.tvPhoneName.text.toString())
        assertEquals("IMEI 1 : 350000221234525", status.tvImeiNo.text.toString())
        assertTrue(status.btnPay.isShown)
        // Two taps on the link before the sheet is shown.
        val terms = status.cbConfirmPay.text as Spanned
        // The terms text must hold exactly one ClickableSpan, because single throws if there are
        // none or several.
        val link = terms.getSpans(0, terms.length, ClickableSpan::class.java).single()
        repeat(2) { link.onClick(status.cbConfirmPay) }
        idle()
        // Only one MyBottomSheetDialogFragment may be added, although the link was tapped twice
        // before idle.
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is MyBottomSheetDialogFragment })
    }

    /** The fee payment's check screen, from the signed-in home's tile. */
    private fun ActivityController<MainActivity>.openFeeCheck(): ImeiCheckFragment {
        // Follows the same home-tile path as the payment test and returns the ImeiCheckFragment it
        // reaches.
        val home = showTab<LoggedInHomeFragment>(get(), R.id.home)
        waitUntil("eligibility") { Helper.canRegisterPaid == true }
        home.binding.incudeHomeUser.lnFee.click()
        return get().waitForScreen()
    }
}
