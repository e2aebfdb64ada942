/*
 * Robolectric test of the passport step: the home screen's exemption card opens the passport scan,
 * and its back arrow returns to the host. A scan result with some fields filled then opens the
 * passport info screen. The test checks that the full name field is filled, that the passport
 * number never reaches the log and that the national ID field is hidden. Pressing next, twice,
 * must each time end in an error toast, with no dialog left showing and the button enabled again.
 */
package com.fendenex.app.ui.passportInfo

import android.view.View
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.scanPassport.ScanPassportFragment
import com.fendenex.citizen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class PassportInfoTest : AppTest() {

    @Test
    fun theHomeCardOpensThePassportScanAndARefusedFaceCheckCanBeTriedAgain() {
        val activity = launch()
        val host = signIn(activity)
        host.view!!.findViewById<View>(R.id.card_exemption).click()
        val scan = activity.waitForScreen<ScanPassportFragment>()
        scan.binding.ivBack.click()
        activity.waitForScreen<Host>()

        // Behind the scan (refused by the SDK's licence): a passport whose given names were not read.
        scan(activity.open(ScanPassportFragment()), 8 to "SMITH", 2 to "A1234567", 5 to "31/12/2030", 26 to "GBR")
        val info = activity.waitForScreen<PassportInfoFragment>()
        assertEquals("SMITH", info.binding.edtFullname.text.toString())
        assertTrue(ShadowLog.getLogs().none { "A1234567" in it.msg })
        assertEquals(View.GONE, info.binding.edtNid.visibility)
        info.binding.cbConfirm.isChecked = true
        // Two rounds prove that a failed attempt leaves the screen usable. The toast record is
        // reset each round, so the wait only matches the error raised by that click.
        repeat(2) {
            ShadowToast.reset()
            info.binding.btnNext.click()
            waitUntil("the face check's error") { latestToast()?.startsWith("Error: ") == true }
            idle()
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
            assertTrue(info.binding.btnNext.isEnabled)
        }
    }
}
