package com.fendenex.app.ui.eventregister

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

/**
 * Holds no state of its own; it only passes the repositories to AppViewModel.
 */
class EventRegistrationViewModel(dataManager: Repos) : AppViewModel(dataManager)
