/*
 * Creates RegulaViewModel instances from the injected reader and preferences.
 */
package com.ralnevio.documentreader

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralnevio.documentreader.api.DocumentReader

class RegulaViewModelFactory(
    private val documentReader: DocumentReader,
    private val sharedPreferences: SharedPreferences
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a RegulaViewModel for any requested modelClass, so the unchecked cast relies on
        // callers asking for that class.
        return RegulaViewModel(documentReader, sharedPreferences) as T
    }
}
