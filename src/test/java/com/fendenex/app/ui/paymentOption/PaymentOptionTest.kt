/*
 * Robolectric tests of paying the fee by Fawry against the stub server. The first goes from an
 * IMEI check to a reference code and checks its amount, its expiry, copying it and its later
 * payment. The second checks that a second account is refused a code for the same phone. The third
 * checks that the code survives activity recreation.
 */
package com.fendenex.app.ui.paymentOption

import android.content.ClipboardManager
import android.content.Context
import app.common.data.model.puplic_imeicheck.Result
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.host.back
import com.fendenex.app.ui.iemi_chech.ImeiCheckFragment
import com.fendenex.app.ui.imeiStatus.ImeiStatusFragment
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.paymentcode.PaymentFragmentCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.StubServer
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class PaymentOptionTest : AppTest() {

    /**
     * Both logos must have loaded before the Fawry row is picked and the choice confirmed. Every
     * test here reaches the code screen through this helper.
     */
    private fun MainActivity.payByFawry() {
        val options = waitForScreen<PaymentOptionFragment>()
        assertTrue(options.binding.ivAllenex.drawable != null && options.binding.ivFawry.drawable != null)
        options.binding.rvFawry.click()
        options.binding.btnPaymentContinue.click()
    }

    @Test
    fun fawryGivesTheStubsReferenceCodeWithItsExpiryAndAmount() {
        val main = launch()
        signIn(main)
        // A phone of one IMEI, as the fee payment's check screen hands it on.
        val check = main.open(ImeiCheckFragment(true))
        check.binding.edtImei1.setText(IPHONE_11)
        check.binding.btnNextIme.click()
        val status = main.waitForScreen<ImeiStatusFragment>()
        status.binding.cbConfirmPay.click()
        status.binding.btnPay.click()
        main.payByFawry()

        val code = main.waitForScreen<PaymentFragmentCode>().binding
        val reference = code.tvReferenceNumber.text.toString()
        assertEquals("6500 EGP", code.tvAmountDue.text.toString())
        // The expiry text is read as Cairo time, so the check does not depend on the test
        // machine's zone.
        val expiry = ZonedDateTime.parse(code.tvExpiryDateVCode.text,
            DateTimeFormatter.ofPattern("dd MMMM yyyy hh:mm a").withZone(ZoneId.of("Africa/Cairo")))
        // The code must expire 48 hours from now, within two minutes either way. For example, a
        // code shown as expiring at 10:01 two days after a 10:00 run passes.
        assertTrue(Duration.between(ZonedDateTime.now().plusHours(48), expiry).abs().toMinutes() < 2)
        // Tapping the reference must put exactly that text first on the clipboard and show the
        // Copied toast.
        code.tvReferenceNumber.click()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(reference, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", latestToast())
        code.btnPaymentTohome.click()
        main.waitForScreen<Host>()
        // Back on a later screen with no callback of its own is the app's: no payment screen's stays.
        val again = main.open(ImeiCheckFragment(true))
        again.binding.edtImei1.setText(IPHONE_11)
        again.binding.btnNextIme.click()
        main.waitForScreen<ImeiStatusFragment>()
        // Back from the status screen must land on the IMEI check screen. If a callback from the
        // earlier payment screens were still registered, it would take over this press.
        back(main)
        main.waitForScreen<ImeiCheckFragment>()
        // The code is one the stub made for this request.
        assertTrue(StubServer.markPaid(reference))
    }

    @Test
    fun fawryRefusedShowsTheServersMessage() {
        val main = launch()
        // Another account already has a Fawry code for this phone.
        signIn(main, OTHER_MOBILE)
        main.open(PaymentOptionFragment(true, RESULT, arrayListOf(IPHONE_11), true))
        main.payByFawry()
        main.waitForScreen<PaymentFragmentCode>()

        signIn(main)
        main.open(PaymentOptionFragment(true, RESULT, arrayListOf(IPHONE_11), true))
        main.payByFawry()
        waitForFlashBar(main, "This device already has a registration request in progress")
    }

    @Test
    fun optionsAndCodeScreensKeepTheirDataWhenRebuilt() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn(app.get())
        app.get().open(PaymentOptionFragment(true, RESULT, arrayListOf(IPHONE_11), true))
        app.recreate()
        app.get().payByFawry()
        val reference = app.get().waitForScreen<PaymentFragmentCode>().binding.tvReferenceNumber.text.toString()
        app.recreate()
        assertEquals(reference, app.get().waitForScreen<PaymentFragmentCode>().binding.tvReferenceNumber.text.toString())
    }

    companion object {
        /**
         * The 6500.0 here is the fee that the first test expects to see as 6500 EGP.
         */
        val RESULT = Result("iPhone 11", "UNREGISTERED", "NOT_ACTIVE", "Apple", 50, 1, 6500.0, "")
        const val IPHONE_11 = "350000221234525"
        const val OTHER_MOBILE = "01112345678"
    }
}
