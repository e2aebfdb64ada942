// Stand-in for the face SDK (licensed, camera-bound; not served here), written from its callers
// (LoggedInHomeFragment, PassportInfoFragment, FaceAreaAnimationEndListener). It holds no licence
// and refuses every licence: initialisation fails and liveness / face matching end in the error
// path their callers handle.
package com.ralnevio.facesdk.model.results.matchfaces

/** The outcome of matchFaces: one pair per pair of faces compared. */
class MatchFacesResponse(val results: List<MatchFacesComparedFacesPair>)

/** Two compared faces and how alike they are (0..1). */
class MatchFacesComparedFacesPair(val similarity: Double)

/** The compared pairs split at a similarity threshold. */
class MatchFacesSimilarityThresholdSplit(pairs: List<MatchFacesComparedFacesPair>, threshold: Double) {
    val matchedFaces: List<MatchFacesComparedFacesPair> = pairs.filter { it.similarity >= threshold }
    val unmatchedFaces: List<MatchFacesComparedFacesPair> = pairs.filter { it.similarity < threshold }
}
