/*
 * Drives the arrival exemption form on a signed-in MainActivity through its outcomes: an accepted
 * request that is then listed among the orders, an arrival date with no record, which makes the
 * form ask for a stamp photo, the IMEI and required-field checks, and a scanned label filling the
 * first IMEI. openArrival puts the three photos into RegulaViewModel's static fields and opens the
 * fragment with a traveller's arguments. The enterImeis and pickArrival extensions fill the form
 * before each Next. Sending rounds are counted through the ProgressDialogs that ShadowDialog has
 * recorded.
 */
package com.fendenex.app.ui.arrival

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.ScanDialogeSheet
import com.fendenex.app.ui.home.scanned
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.orders.OrdersListFragment
import com.fendenex.citizen.R
import com.ralnevio.documentreader.RegulaViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Calendar

/** The arrival screen as a passport scan and face check leave it (both stop at the SDK's licence). */
class ArrivalTest : AppTest() {

    /**
     * Set by openArrival and read by the tests after it, so every test calls openArrival first.
     */
    private lateinit var activity: MainActivity

    /**
     * A blank 40 by 60 ARGB bitmap serves for every photo, and its pixels are never checked.
     */
    private fun bitmap() = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)

    private fun openArrival(): ArrivalFragment {
        activity = launch()
        signIn(activity)
        // The passport, passport face and face photos are written to RegulaViewModel's static
        // fields before the fragment opens, because the scan and face check that would set them
        // stop at the SDK's licence.
        RegulaViewModel.passportPhoto = bitmap()
        RegulaViewModel.passportFacePhoto = bitmap()
        RegulaViewModel.facePhoto = bitmap()
        return activity.open(ArrivalFragment().apply {
            arguments = Bundle().apply {
                // A non-Egyptian traveller with a passport number and an empty nid.
                putString("fullname", "JOHN SMITH"); putString("passport", "A1234567")
                putString("nid", ""); putBoolean("isEgyptian", false)
            }
        })
    }

    /** The two IMEIs of a Galaxy A54: the first one shows the second row. */
    private fun ArrivalFragment.enterImeis(second: String = "350000111234577") {
        binding.edtImei1.setText("350000111234569")
        waitUntil("the second IMEI row") { binding.lnImei2.visibility == View.VISIBLE }
        // The default second IMEI differs from the first, and passing the first one again is how a
        // caller gets two equal IMEIs.
        binding.edtImei2.setText(second)
    }

    private fun ArrivalFragment.pickArrival(daysAgo: Int) {
        binding.edtArrival.click()
        // The date counts back from today: pickArrival(1) picks yesterday and pickArrival(10)
        // picks ten days ago, and Calendar rolls the month and year over, so one day back from the
        // 1st gives the last day of the previous month.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            // The positive button is what writes the chosen date into the field.
            getButton(DialogInterface.BUTTON_POSITIVE).click()
        }
    }

    /**
     * getShownDialogs keeps dialogs that have since been dismissed, so only the ones still showing
     * count as on screen.
     */
    private fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun waitForSuccess() = waitUntil("the success dialog") {
        // singleOrNull gives null when no dialog or several dialogs are showing, so the wait goes
        // on until exactly one is up and it holds btn_home.
        showing().singleOrNull()?.findViewById<View>(R.id.btn_home) != null
    }

    @Test
    fun freeRequestUploadsThePhotosAndIsListedAmongOrders() {
        // With yesterday as the arrival date, Next sends the request and it succeeds.
        openArrival().apply { enterImeis(); pickArrival(1) }.binding.btnNext.click()
        waitForSuccess()
        showing().single().findViewById<View>(R.id.btn_home).click()

        // The success dialog's home button leads to the Host, and its orders tab must then list
        // exactly one row.
        val host = activity.waitForScreen<Host>()
        host.binding.bottomNavigationView.findViewById<View>(R.id.order).tap()
        waitUntil("the order row") {
            (host.childFragmentManager.fragments.singleOrNull() as? OrdersListFragment)?.binding?.rvList?.childCount == 1
        }
        val row = (host.childFragmentManager.fragments.single() as OrdersListFragment).binding.rvList.getChildAt(0)
        // That row must be an exemption request and must show the first IMEI.
        assertEquals(activity.getString(R.string.req_exemption), row.findViewById<TextView>(R.id.tv_req_type_lis).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_order_imei_no).text.contains("350000111234569"))
    }

    @Test
    fun anArrivalNotOnRecordAsksForTheStampPhotoAndIsSentWithIt() {
        val arrival = openArrival().apply { enterImeis(); pickArrival(10) }
        arrival.binding.btnNext.click()
        waitForFlashBar(activity, "Your arrival is not on record yet: please add a photo of the arrival stamp in your passport")
        // An arrival ten days back is not on record, so the form stays open and shows the stamp
        // image.
        assertEquals(View.VISIBLE, arrival.binding.ivArrivalStamp.visibility)
        // The round started again without a stamp photo ends, and no sending dialog stays over the screen.
        waitUntil("the round without the stamp to end") {
            // The count includes dismissed dialogs, so two ProgressDialogs means two sending
            // rounds have run.
            ShadowDialog.getShownDialogs().count { it is ProgressDialog } == 2 && showing().isEmpty()
        }

        // A cancelled camera leaves no photo: the next round ends as the one without it did.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // With the CAMERA permission granted, tapping the stamp image starts the camera for a
        // result.
        arrival.binding.ivArrivalStamp.click()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        arrival.binding.btnNext.click()
        waitUntil("the round after the cancelled camera to end") {
            // The round after the cancelled camera adds a third ProgressDialog.
            ShadowDialog.getShownDialogs().count { it is ProgressDialog } == 3 && showing().isEmpty()
        }

        arrival.binding.ivArrivalStamp.click()
        // The camera intent is kept so its result can be sent once the photo bytes are in place.
        val camera = shadowOf(activity).nextStartedActivityForResult
        val photo = ByteArrayOutputStream().also { bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The fragment's image_uri is backed by a PNG of the test bitmap through the shadow
        // content resolver, so reading it finds real bytes.
        shadowOf(activity.contentResolver).registerInputStream(arrival.image_uri, ByteArrayInputStream(photo))
        // The empty Intent carries no photo; the bytes are available only through image_uri.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // Lets the camera result be handled before Next is pressed.
        idle()

        arrival.binding.btnNext.click()
        waitForSuccess()

        // Closed, and Next again with another date: that round uploads its files from the first one.
        showing().single().findViewById<View>(R.id.ic_close_btn).click()
        arrival.pickArrival(1)
        arrival.binding.btnNext.click()
        // The second round is refused because the exemption from the first round was accepted.
        waitForFlashBar(activity, "The exemption has been used already")
    }

    @Test
    fun imeisMustDifferAndEveryFieldIsRequired() {
        val arrival = openArrival()
        arrival.enterImeis(second = "350000111234569")
        arrival.pickArrival(1)
        arrival.binding.btnNext.click()
        // Equal IMEIs are refused with their own message.
        assertEquals(activity.getString(R.string.imei_numbers_cannot_be_the_same), activity.flashBar())

        arrival.binding.edtImei2.setText("350000111234577")
        arrival.binding.edtArrival.setText("")
        arrival.binding.btnNext.click()
        // With the arrival date cleared, a required field is empty, so the general required-fields
        // message shows.
        assertEquals(activity.getString(R.string.fields_are_required), activity.flashBar())
        // No dialog is showing, so nothing was sent.
        assertTrue(showing().isEmpty())
    }

    @Test
    fun aScannedLabelFillsTheFieldWithItsFirstNumber() {
        val arrival = openArrival()
        arrival.binding.icScan.click()
        // The scan sheet's action2 starts the OCR scan.
        activity.supportFragmentManager.fragments.single { it is ScanDialogeSheet }.requireView().findViewById<View>(R.id.action2).click()
        // The scan stops at the scanner's licence refusal; behind it the scan's results come.
        ViewModelProvider(arrival)[RegulaViewModel::class.java].showScannerSuccessCompletion.value =
            scanned("IMEI1: 350000111234569", "IMEI2: 350000111234577")
        // The value is set on the fragment's own RegulaViewModel, and idle lets the fragment
        // receive it.
        idle()
        // Only the first number from the scanned texts goes into the first IMEI field.
        assertEquals("350000111234569", arrival.binding.edtImei1.text.toString())
    }
}
