/*
 * Receives MainUiState values from the fragment and branches on whether the state is HasItems.
 */
package com.fendenex.app.ui.mainpage

import kotlinx.coroutines.flow.FlowCollector

object UiStateCollector : FlowCollector<MainUiState> {

    override suspend fun emit(value: MainUiState) {
        when (value) {
            is MainUiState.HasItems -> {}
            else -> {}
        }
    }
}
