// Stand-in for the document reader SDK (licensed, camera-bound; not served here), written from
// its callers (RegulaViewModel and the scanning screens). It holds no licence and refuses every
// licence: initialisation fails, isReady stays false and every scan ends in the error completion.
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

/** Outcome of a scan or recognition; action 4 is an error (results null, error set). */
public interface IDocumentReaderCompletion {
    void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error);
}
