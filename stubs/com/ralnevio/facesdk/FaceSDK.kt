// Stand-in for the face SDK (licensed, camera-bound; not served here), written from its callers
// (LoggedInHomeFragment, PassportInfoFragment, FaceAreaAnimationEndListener). It holds no licence
// and refuses every licence: initialisation fails and liveness / face matching end in the error
// path their callers handle.
package com.ralnevio.facesdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ralnevio.facesdk.model.results.LivenessResponse
import com.ralnevio.facesdk.model.results.matchfaces.MatchFacesResponse
import com.ralnevio.facesdk.request.MatchFacesRequest

class FaceSDK private constructor() {

    /** Always completes, on the main thread, with (false, Exception). */
    fun initialize(context: Context, completion: (success: Boolean, error: Exception?) -> Unit) {
        Log.w(TAG, NO_LICENCE)
        main.post { completion(false, Exception(NO_LICENCE)) }
    }

    /** Always completes, on the main thread, with a response whose exception is set and bitmap null. */
    fun startLiveness(context: Context, completion: (LivenessResponse) -> Unit) {
        main.post { completion(LivenessResponse(null, Exception(NOT_READY))) }
    }

    /** Always completes, on the main thread, with no compared pairs (nothing matched). */
    fun matchFaces(context: Context, request: MatchFacesRequest, completion: (MatchFacesResponse) -> Unit) {
        Log.w(TAG, NOT_READY)
        main.post { completion(MatchFacesResponse(emptyList())) }
    }

    companion object {
        private const val TAG = "FaceSDK"
        private const val NO_LICENCE = "FaceSDK not initialised: no valid licence"
        private const val NOT_READY = "FaceSDK is not initialised (no valid licence)"
        private val main by lazy { Handler(Looper.getMainLooper()) }
        private val instance by lazy { FaceSDK() }

        @JvmStatic
        fun Instance(): FaceSDK = instance
    }
}
