/*
 * Holds the item list for one MainItems category and exposes it to the UI as a StateFlow.
 * Construction starts a collector on the repository flow that matches the category. Each emission
 * replaces the list and clears the loading flag in the private mutable state. That state is mapped
 * into an eagerly shared StateFlow, seeded with the starting loading state, so observers see
 * isLoading true before the first emission.
 */
package com.fendenex.app.ui.mainpage

import androidx.lifecycle.viewModelScope
import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainPageFragmentViewModel(
    dataManager: Repos,
    private val type: MainItems
) : AppViewModel(dataManager) {

    /**
     * Starts as loading with an empty list, which is also the first value uiState reports.
     */
    private val viewModelState = MutableStateFlow(MainViewModelState(isLoading = true))
    /**
     * Eagerly starts mapping in viewModelScope at creation, so uiState stays current even before
     * anyone subscribes.
     */
    val uiState: StateFlow<MainUiState> = viewModelState
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, viewModelState.value.toUiState())

    init {
        // Loading begins during construction, so the category must already be set when the view
        // model is built.
        loadItems()
    }

    private  fun loadItems() {
        viewModelScope.launch {
            // The category is fixed per instance, so only one branch runs; for any other value
            // nothing is collected and isLoading stays true.
            when (type) {
                // collect suspends for as long as the flow emits and stops when viewModelScope is
                // cancelled.
                MainItems.Gsr -> dm.repo.observeGsrItems().collect {
                    // update applies the change atomically, replacing the list and ending the
                    // loading state.
                    viewModelState.update { state ->
                        state.copy(
                            webViewItems = it,
                            isLoading = false
                        )
                    }
                }

                // Same replace-list-and-stop-loading update as the Gsr branch.
                MainItems.Visits -> dm.repo.observeVisitsItems().collect {
                    viewModelState.update { state ->
                        state.copy(
                            webViewItems = it,
                            isLoading = false
                        )
                    }
                }

                MainItems.Venue -> dm.repo.observeVenueItems().collect {
                    viewModelState.update { state ->
                        state.copy(
                            webViewItems = it,
                            isLoading = false
                        )
                    }
                }

                MainItems.News -> dm.repo.observeNewsItems().collect {
                    viewModelState.update { state ->
                        state.copy(
                            webViewItems = it,
                            isLoading = false
                        )
                    }
                }
                else -> {}

            }
        }
    }

}
