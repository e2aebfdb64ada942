// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api.results;

import android.graphics.Bitmap;

/** What a scan read. The stand-in never produces one (every scan fails). */
public class DocumentReaderResults {
    public DocumentReaderTextResult textResult;
    public DocumentReaderAuthenticityResult authenticityResult;

    /** The value of the first text field of that type, or null. */
    public String getTextFieldValueByType(int fieldType) {
        if (textResult == null || textResult.fields == null) return null;
        for (DocumentReaderTextField field : textResult.fields) {
            if (field.fieldType == fieldType) return field.value;
        }
        return null;
    }

    /** The value of the text field of that type and language, or null. */
    public String getTextFieldValueByType(int fieldType, int lcid) {
        if (textResult == null || textResult.fields == null) return null;
        for (DocumentReaderTextField field : textResult.fields) {
            if (field.fieldType == fieldType && field.lcid == lcid) return field.value;
        }
        return null;
    }

    /** Images are never read by the stand-in: always null. */
    public Bitmap getGraphicFieldImageByType(int fieldType) {
        return null;
    }

    /** Images are never read by the stand-in: always null. */
    public Bitmap getGraphicFieldImageByType(int fieldType, int source) {
        return null;
    }
}
