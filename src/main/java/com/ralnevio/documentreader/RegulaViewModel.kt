/*
 * Wraps a document reader in a ViewModel. init licenses and configures the reader; the scanner and
 * recognize methods then start captures whose outcomes all pass through one shared completion into
 * LiveData fields that the UI observes. The chosen scenario name is kept in currentScenario and
 * used when recognizing a bitmap or the bundled PDF, while the camera scanners use fixed
 * scenarios. Several entry points return early until the reader is ready, so init must succeed
 * first.
 */
package com.ralnevio.documentreader

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fendenex.app.shared.regula.RegulaHelper
import com.fendenex.citizen.R
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderCompletion
import com.ralnevio.documentreader.api.config.RecognizeConfig
import com.ralnevio.documentreader.api.config.ScannerConfig
import com.ralnevio.documentreader.api.enums.Scenario
import com.ralnevio.documentreader.api.errors.DocumentReaderException
import com.ralnevio.documentreader.api.params.AuthenticityParams
import com.ralnevio.documentreader.api.params.DocReaderConfig
import com.ralnevio.documentreader.api.params.LivenessParams
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executors

class RegulaViewModel(
    val documentReader: DocumentReader,
    val sharedPreferences: SharedPreferences
) : ViewModel() {
    /**
     * Selected scenario name, written only by scenario() and read by currentDocReaderScenario for
     * recognize and recognizePdf.
     */
    private var currentScenario: MutableLiveData<String>
    fun init(context: Context) {
        // Without a license the method returns silently, and initLiveData is never posted.
        val license = RegulaHelper.getLicense(context) ?: return

        // we have a valid license

        val config = DocReaderConfig(license)
        config.isLicenseUpdate = true
        // The callback either configures the reader and posts null to initLiveData as the success
        // signal, or posts the exception, so observers treat a null value as success.
        documentReader.initializeReader(context, config) { success, e ->
            if (success) {
                setupCustomization()
                setupFunctionality()
                setupProcessParams()

                // init successfully, initialize your process here

                for (scenario in documentReader.availableScenarios) {
                    Log.d("availableScenario", scenario.name)
                }

                // Publishes the stored RFID choice before signalling success; the value is false
                // when it was never saved.
                doRfidData.value = sharedPreferences.getBoolean(DO_RFID, false)
                initLiveData.value = null
            } else {
                initLiveData.value = e
            }
        }
    }

    /**
     * Reads the bundled Regula/test.pdf on a new single-thread executor, then moves to the UI
     * thread to start recognition with the current scenario.
     */
    fun recognizePdf(activity: Activity) {
        if (!documentReader.isReady) return
        val service = Executors.newSingleThreadExecutor()
        service.execute {
            var data: ByteArray? = null
            try {
                val `is`: InputStream = activity.assets.open("Regula/test.pdf")
                data = ByteArray(`is`.available())
                `is`.read(data)
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Copied to a val because a captured var cannot be smart-cast to non-null inside the
            // lambda.
            val dataRef = data
            activity.runOnUiThread {
                if (dataRef != null) {
                    val config =
                        RecognizeConfig.Builder(currentDocReaderScenario())
                            .setData(dataRef)
                            .build()
                    documentReader.recognize(config, completion)
                }
            }
        }
    }

    val initLiveData: MutableLiveData<DocumentReaderException?> = MutableLiveData()
    val showScannerSuccessCompletion: MutableLiveData<DocumentReaderResults> = MutableLiveData()
    val rfidCompletion: MutableLiveData<DocumentReaderResults> = MutableLiveData()
    val showScannerErrorCompletion: MutableLiveData<DocumentReaderException> = MutableLiveData()
    val showScannerCancelCompletion: MutableLiveData<DocumentReaderResults> = MutableLiveData()
    /**
     * Filled from SharedPreferences only in init; doRfid saves a new choice without updating this
     * field.
     */
    val doRfidData: MutableLiveData<Boolean> = MutableLiveData()

    fun doRfid(checked: Boolean) {
        sharedPreferences.edit().putBoolean(DO_RFID, checked).apply()
    }

    /**
     * Ignored until the reader is ready, so recognition then uses the empty-string fallback from
     * currentDocReaderScenario.
     */
    fun scenario(scenario: String) {
        if (!documentReader.isReady) return
        currentScenario.value = scenario
    }

    private fun setupCustomization() {
        documentReader.customization().edit()
            .setShowHelpAnimation(false)
            .apply()
    }

    private fun setupFunctionality() {
        documentReader.functionality().edit()
            .setShowCameraSwitchButton(true)
            .apply()
    }

    /**
     * Turns off multipage processing, formats dates as day/month/four-digit year, and enables
     * authenticity checking with default liveness parameters plus the hologram check.
     */
    private fun setupProcessParams() {
        documentReader.processParams().multipageProcessing = false
        documentReader.processParams().dateFormat = "dd/MM/yyyy"
        val authenticityParams: AuthenticityParams = AuthenticityParams.defaultParams()
        authenticityParams.livenessParams = LivenessParams.defaultParams()
        authenticityParams.livenessParams?.checkHolo = true
        documentReader.processParams().authenticityParams = authenticityParams
        documentReader.processParams().useAuthenticityCheck = true
        documentReader.functionality().edit()
            .setZoomEnabled(true)
            .apply()
    }

    /**
     * Shared by every scanner and recognition call here, so all flows report through the same
     * LiveData fields: action 0 or 6 posts results as success, 3 posts results as cancel, 4 posts
     * the error, and any other action is only logged.
     */
    private val completion =
        IDocumentReaderCompletion { action, results, error ->
            Log.d("action Scenario is ", "${action}")
            Log.d("error", "Error Regular:${error}")
            Log.d("results", "results:${results}")
            when (action) {
                0, 6 -> {
                    showScannerSuccessCompletion.value = results
                    // document is recognized, get or show results
                }

                3 -> {
                    showScannerCancelCompletion.value = results
                    Log.d("ViewModel", "Scanning was cancelled")
                    // scanner is closed by the user
                }

                4 -> {
                    showScannerErrorCompletion.value = error
                    Log.d("ViewModel", "Error:$error")
                    // process the error occurred
                }
                else -> {}
            }
        }

    /**
     * Frames the camera by a portrait aspect ratio of 10/3, about 3.33, when checkImei is true, or
     * by the named document frame otherwise, then scans with the barcode scenario whatever
     * currentScenario holds.
     */
    fun showScanner(context: Context, checkImei: Boolean) {
        if (checkImei) {
            documentReader.customization().edit()
                .setCameraFramePortraitAspectRatio(10f / 3)

                .apply()
        } else if (!checkImei) {
            documentReader.functionality().edit()
                .setCameraFrame("document")
                .apply()
        }


        documentReader.functionality().edit()
            .setZoomFactor(1f)
            .apply()

        // The customization and zoom edits above are applied even when this check returns early.
        if (!documentReader.isReady) return
        val config = ScannerConfig.Builder(Scenario.SCENARIO_BARCODE).build()
        documentReader.showScanner(context, config, completion)
    }

    /**
     * Uses a portrait frame ratio of 13/3, about 4.33, zoom factor 2 and the OCR-free scenario.
     */
    fun showScannerNumber(context: Context) {
        documentReader.customization().edit()
            .setCameraFramePortraitAspectRatio(13f / 3)
            .apply()

        documentReader.functionality().edit()
            .setZoomFactor(2f)
            .apply()

        if (!documentReader.isReady) return
        val config = ScannerConfig.Builder(Scenario.SCENARIO_OCR_FREE).build()
        documentReader.showScanner(context, config, completion)
    }

    /**
     * Uses a portrait frame ratio of 1.4, zoom factor 1 and the full-authentication scenario.
     */
    fun showScannerPassport(context: Context) {
        documentReader.customization().edit()
            .setCameraFramePortraitAspectRatio(1.4f)
            .apply()

        documentReader.functionality().edit()
            .setZoomFactor(1f)
            .apply()

        if (!documentReader.isReady) return
        val config = ScannerConfig.Builder(Scenario.SCENARIO_FULL_AUTH).build()
        Log.d("My Scenario is ", "${config.toString()}")
        documentReader.showScanner(context, config, completion)
    }

    /**
     * Recognizes one bitmap with the current scenario; unlike the scanner methods it does not
     * check isReady first.
     */
    fun recognize(context: Context, bitmap: Bitmap) {
        val config: RecognizeConfig
        config = if (useLivePortrait) {
            val bitmapLivePortraitDrawable =
                AppCompatResources.getDrawable(context, R.drawable.live_portrait)
            // The cast requires the live_portrait drawable to be a BitmapDrawable; any other
            // drawable type throws ClassCastException.
            val bitmapLivePortrait = (bitmapLivePortraitDrawable as BitmapDrawable).bitmap
            RecognizeConfig.Builder(currentDocReaderScenario())
                .setLivePortrait(bitmapLivePortrait)
                .setBitmap(bitmap)
                .build()
        } else {
            RecognizeConfig.Builder(currentDocReaderScenario())
                .setBitmap(bitmap)
                .build()
        }
        documentReader.recognize(config, completion)
    }

    /**
     * Chooses whether recognize attaches the live portrait image; it starts false.
     */
    private var useLivePortrait = false


    /**
     * Every RFID callback posts its results, possibly null, to rfidCompletion; the action code and
     * exception are not passed on.
     */
    fun startRFIDReader(context: Context) {
        documentReader.startRFIDReader(
            context,
            object : IRfidReaderCompletion() {
                override fun onCompleted(
                    rfidAction: Int,
                    documentReaderResults: DocumentReaderResults?,
                    e: DocumentReaderException?
                ) {
                    rfidCompletion.setValue(documentReaderResults)
                }
            }
        )
    }

    /**
     * Falls back to an empty string when no scenario has been set.
     */
    private fun currentDocReaderScenario(): String {
        return currentScenario.value ?: ""
    }

    companion object {
        const val DO_RFID = "doRfid"
        const val DATABASE_ID = "Full"

        /**
         * Shared by all instances; reading any of these before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var facePhoto: Bitmap
        lateinit var passportPhoto: Bitmap
        lateinit var passportFacePhoto: Bitmap
    }

    /**
     * Kotlin runs initializers in source order, so this runs after every property above is set,
     * which works because none of them reads currentScenario during construction.
     */
    init {
        currentScenario = MutableLiveData()
    }
}
