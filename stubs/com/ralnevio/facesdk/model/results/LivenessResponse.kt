// Stand-in for the face SDK (licensed, camera-bound; not served here), written from its callers
// (LoggedInHomeFragment, PassportInfoFragment, FaceAreaAnimationEndListener). It holds no licence
// and refuses every licence: initialisation fails and liveness / face matching end in the error
// path their callers handle.
package com.ralnevio.facesdk.model.results

import android.graphics.Bitmap

/** A liveness outcome: the captured face, or the exception that ended it. */
class LivenessResponse(val bitmap: Bitmap?, val exception: Exception?)
