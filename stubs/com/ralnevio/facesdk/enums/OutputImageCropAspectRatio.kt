// Stand-in for the face SDK (licensed, camera-bound; not served here), written from its callers
// (LoggedInHomeFragment, PassportInfoFragment, FaceAreaAnimationEndListener). It holds no licence
// and refuses every licence: initialisation fails and liveness / face matching end in the error
// path their callers handle.
package com.ralnevio.facesdk.enums

enum class OutputImageCropAspectRatio { OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4 }
