package com.fendenex.app.ui.passportInfo

import android.os.Bundle
import android.view.View
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.scanPassport.ScanPassportFragment
import com.fendenex.citizen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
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

        // Behind the scan (refused by the SDK's licence): the passport's fields.
        val info = activity.open(PassportInfoFragment().apply {
            arguments = Bundle().apply { putString("fullname", "JOHN SMITH"); putString("passport", "A1234567") }
        })
        assertEquals(View.GONE, info.binding.edtNid.visibility)
        info.binding.cbConfirm.isChecked = true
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
