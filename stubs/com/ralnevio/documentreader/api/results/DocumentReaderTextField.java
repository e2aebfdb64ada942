// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api.results;

import android.content.Context;

public class DocumentReaderTextField {
    public int fieldType;
    public int lcid;
    public String value;

    /** A readable name of the field (the stand-in has no name table: its type number). */
    public String getFieldName(Context context) {
        return "field " + fieldType;
    }
}
