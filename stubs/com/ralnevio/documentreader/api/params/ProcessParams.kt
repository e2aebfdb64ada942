// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api.params

/** Processing settings; kept, but nothing is ever processed by the stand-in. */
class ProcessParams {
    var multipageProcessing: Boolean? = null
    var dateFormat: String? = null
    var authenticityParams: AuthenticityParams? = null
    var useAuthenticityCheck: Boolean? = null
}
