// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api.config

import android.graphics.Bitmap

class RecognizeConfig private constructor(
    val scenario: String,
    val data: ByteArray?,
    val bitmap: Bitmap?,
    val livePortrait: Bitmap?
) {
    class Builder(private val scenario: String) {
        private var data: ByteArray? = null
        private var bitmap: Bitmap? = null
        private var livePortrait: Bitmap? = null
        fun setData(data: ByteArray) = also { it.data = data }
        fun setBitmap(bitmap: Bitmap) = also { it.bitmap = bitmap }
        fun setLivePortrait(bitmap: Bitmap) = also { it.livePortrait = bitmap }
        fun build() = RecognizeConfig(scenario, data, bitmap, livePortrait)
    }
}
