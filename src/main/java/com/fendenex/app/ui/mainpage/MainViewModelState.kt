/*
 * Internal snapshot owned by the view model and mapped to the public UI type on every change.
 */
package com.fendenex.app.ui.mainpage

import app.common.data.model.FakeWebView

internal data class MainViewModelState (
    val webViewItems: List<FakeWebView> = emptyList(),
    val isLoading: Boolean = false
){
    /**
     * Always returns HasItems, even when the list is empty or still loading.
     */
    fun toUiState(): MainUiState {
        return MainUiState.HasItems(webViewItems, isLoading)
    }
    }
