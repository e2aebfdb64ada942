/*
 * One-variant state type that carries the item list and the loading flag to the UI.
 */
package com.fendenex.app.ui.mainpage

import app.common.data.model.FakeWebView

sealed interface MainUiState {
    data class HasItems(
        val webViewItems: List<FakeWebView>,
        val isLoading: Boolean
    ) : MainUiState

}
