/*
 * Robolectric test that submitting the request summary shows a dialog, which its home button
 * closes.
 */
package com.fendenex.app.ui.requestSummary

import android.view.View
import com.fendenex.app.AppTest
import com.fendenex.citizen.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RequestSummaryTest : AppTest() {

    @Test
    fun submitShowsTheSuccessDialogAndHomeClosesIt() {
        val summary = launch().open(RequestSummaryFragment())
        summary.binding.btnSubmit.click()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_home).click()
        assertFalse(dialog.isShowing)
    }
}
