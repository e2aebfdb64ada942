package com.fendenex.app.ui.home

import android.os.Build
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.fendenex.app.AppTest
import com.fendenex.app.ui.imeiStatus.ImeiStatusFragment
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.R
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import com.ralnevio.documentreader.api.results.DocumentReaderTextField
import com.ralnevio.documentreader.api.results.DocumentReaderTextResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.StubServer

class GuestHomeTest : AppTest() {

    private lateinit var activity: MainActivity

    private fun openHome(trialsLeft: Int): HomeFragment {
        activity = launch()
        return activity.open(HomeFragment()).apply { waitForTrials(trialsLeft) }
    }

    /** Waits until the home shows the trials the backend has left for this device. */
    private fun HomeFragment.waitForTrials(left: Int) = waitUntil("$left trials left") {
        binding.incudeHome.tvRateLimiter.text.toString() == "Only $left checks left in guest mode"
    }

    private fun HomeFragment.check(imei: String) {
        binding.incudeHome.edtImei1.setText(imei)
        binding.incudeHome.btnCheckImei.click()
    }

    @Test
    fun aGuestChecksAValidImeiAndSeesItsStatus() {
        openHome(5).check("350000111234569")
        val status = activity.waitForScreen<ImeiStatusFragment>().binding
        assertEquals("Galaxy A54", status.tvPhoneName.text.toString())
        assertEquals(activity.getString(R.string.not_registered_status), status.tvRegistrationStatus.text.toString())
        assertEquals(activity.getString(R.string.neww), status.tvDeviceStatus.text.toString())
        assertEquals("4500.0 EGP", status.tvAmount.text.toString())
        assertEquals("IMEI 1 : 350000111234569", status.tvImeiNo.text.toString())
        // The brand logo served by the backend is 96 px wide; the error art is 64.
        waitUntil("the brand logo") { status.ivPhoneLogo.drawable?.intrinsicWidth == 96 }

        status.ivBack.click()
        activity.waitForScreen<HomeFragment>().waitForTrials(4)
    }

    @Test
    fun withNoTrialsLeftCheckShowsImeiCheckExceeded() {
        // The device's five guest checks spent, with the deviceId header the app sends.
        repeat(5) {
            val request = Request.Builder().url(StubServer.start() + "ceirimeicheck/api/v1/imei/check")
                .header("deviceId", Build.DISPLAY)
                .post("""{"imeiNumber":["350000221234525"]}""".toRequestBody("application/json".toMediaType()))
            OkHttpClient().newCall(request.build()).execute().use { check(it.isSuccessful) }
        }
        openHome(0).check("350000111234569")
        waitForFlashBar(activity, activity.getString(R.string.imei_check_exceeded))
        assertTrue(activity.screen() is HomeFragment)
    }

    @Test
    fun anInvalidImeiIsRefusedTypedOrScanned() {
        val home = openHome(5)
        // Typed: the backend refuses it (wrong check digit) and the guest stays home.
        home.check("350000111234568")
        waitUntil("the refusal") { activity.flashBar()?.contains("350000111234568") == true }
        assertTrue(activity.screen() is HomeFragment)

        val scanner = home.scanNumber()
        scanner.value = scanned("no number here")
        idle()
        assertEquals(activity.getString(R.string.invalid_imei), activity.flashBar())
        scanner.value = scanned("IMEI1: 350000111234569 /01")
        idle()
        assertEquals("350000111234569", home.binding.incudeHome.edtImei1.text.toString())
        assertTrue(home.binding.incudeHome.btnCheckImei.isEnabled)
    }

    @Test
    fun aNumberScanFillsOnlyItsNumberAndAResumeKeepsWhatIsTyped() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        val home = activity.open(HomeFragment()).apply { waitForTrials(5) }
        // Digits, but no IMEI among them: refused, and the box stays empty.
        home.scanNumber().value = scanned("12345678")
        idle()
        assertEquals(activity.getString(R.string.invalid_imei), activity.flashBar())
        assertEquals("", home.binding.incudeHome.edtImei1.text.toString())
        // Back from another app: what was typed since stays.
        home.binding.incudeHome.edtImei1.setText("350000221234525")
        controller.pause().resume()
        idle()
        assertEquals("350000221234525", home.binding.incudeHome.edtImei1.text.toString())
    }

    /**
     * Scanning by OCR: the sheet's second action starts the scanner, which stops at its licence
     * refusal; behind it, where a scan delivers its results.
     */
    private fun HomeFragment.scanNumber(): MutableLiveData<DocumentReaderResults> {
        binding.incudeHome.icScan.click()
        val fragments = requireActivity().supportFragmentManager
        fragments.fragments.single { it is ScanDialogeSheet }.requireView().findViewById<View>(R.id.action2).click()
        assertTrue(fragments.fragments.none { it is ScanDialogeSheet })
        return ViewModelProvider(this)[RegulaViewModel::class.java].showScannerSuccessCompletion
    }
}

/** The results a scan reading [texts] would deliver: a text field each. */
fun scanned(vararg texts: String) = DocumentReaderResults().apply {
    textResult = DocumentReaderTextResult().apply {
        fields = texts.mapTo(ArrayList()) { DocumentReaderTextField().apply { value = it } }
    }
}
