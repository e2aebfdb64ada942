// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion
import com.ralnevio.documentreader.api.completions.rfid.IRfidReaderCompletion
import com.ralnevio.documentreader.api.config.RecognizeConfig
import com.ralnevio.documentreader.api.config.ScannerConfig
import com.ralnevio.documentreader.api.enums.Scenario
import com.ralnevio.documentreader.api.errors.DocumentReaderException
import com.ralnevio.documentreader.api.params.DocReaderConfig
import com.ralnevio.documentreader.api.params.ProcessParams

class DocumentReader private constructor() {

    /** Never true: no licence is ever accepted. */
    val isReady: Boolean get() = false

    /** No scenario is available without an initialised reader. */
    val availableScenarios: List<Scenario> get() = emptyList()

    private val customization = Customization()
    private val functionality = Functionality()
    private val processParams = ProcessParams()

    fun customization() = customization
    fun functionality() = functionality
    fun processParams() = processParams

    /** Always completes, on the main thread, with (false, DocumentReaderException). */
    fun initializeReader(
        context: Context,
        config: DocReaderConfig,
        completion: (success: Boolean, error: DocumentReaderException?) -> Unit
    ) {
        Log.w(TAG, NO_LICENCE)
        main.post { completion(false, DocumentReaderException(NO_LICENCE)) }
    }

    /** Completes with action 4 (error), no results and a DocumentReaderException. */
    fun showScanner(context: Context, config: ScannerConfig, completion: IDocumentReaderCompletion) =
        fail(completion)

    /** Completes with action 4 (error), no results and a DocumentReaderException. */
    fun recognize(config: RecognizeConfig, completion: IDocumentReaderCompletion) = fail(completion)

    /** Completes with action 4 (error), no results and a DocumentReaderException. */
    fun startRFIDReader(context: Context, completion: IRfidReaderCompletion) {
        main.post { completion.onCompleted(ACTION_ERROR, null, DocumentReaderException(NOT_READY)) }
    }

    private fun fail(completion: IDocumentReaderCompletion) {
        main.post { completion.onCompleted(ACTION_ERROR, null, DocumentReaderException(NOT_READY)) }
    }

    /** Camera-screen look; the stand-in has no camera screen, so edits are accepted and unused. */
    class Customization internal constructor() {
        fun edit() = Editor()
        class Editor internal constructor() {
            fun setShowHelpAnimation(show: Boolean) = this
            fun setCameraFramePortraitAspectRatio(ratio: Float) = this
            fun apply() {}
        }
    }

    /** Camera-screen behaviour; the stand-in has no camera screen, so edits are accepted and unused. */
    class Functionality internal constructor() {
        fun edit() = Editor()
        class Editor internal constructor() {
            fun setShowCameraSwitchButton(show: Boolean) = this
            fun setZoomEnabled(enabled: Boolean) = this
            fun setZoomFactor(factor: Float) = this
            fun setCameraFrame(frame: String) = this
            fun apply() {}
        }
    }

    companion object {
        private const val TAG = "DocumentReader"
        /** The completion's action number for an error. */
        private const val ACTION_ERROR = 4
        private const val NO_LICENCE = "Document reader not initialised: no valid licence"
        private const val NOT_READY = "Document reader is not ready: not initialised (no valid licence)"
        private val main by lazy { Handler(Looper.getMainLooper()) }
        private val instance by lazy { DocumentReader() }

        @JvmStatic
        fun Instance(): DocumentReader = instance
    }
}
