// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api.params

class LivenessParams {
    var checkHolo: Boolean? = null

    companion object {
        @JvmStatic
        fun defaultParams() = LivenessParams()
    }
}
