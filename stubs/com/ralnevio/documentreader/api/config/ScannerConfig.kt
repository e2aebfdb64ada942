// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api.config

import com.ralnevio.documentreader.api.enums.Scenario

class ScannerConfig private constructor(val scenario: Scenario) {
    override fun toString() = "ScannerConfig(scenario=$scenario)"

    class Builder(private val scenario: Scenario) {
        fun build() = ScannerConfig(scenario)
    }
}
