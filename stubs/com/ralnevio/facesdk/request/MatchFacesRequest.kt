// Stand-in for the face SDK (licensed, camera-bound; not served here), written from its callers
// (LoggedInHomeFragment, PassportInfoFragment, FaceAreaAnimationEndListener). It holds no licence
// and refuses every licence: initialisation fails and liveness / face matching end in the error
// path their callers handle.
package com.ralnevio.facesdk.request

import com.ralnevio.facesdk.detection.request.OutputImageParams
import com.ralnevio.facesdk.model.MatchFacesImage

class MatchFacesRequest(val images: List<MatchFacesImage>) {
    var outputImageParams: OutputImageParams? = null
}
