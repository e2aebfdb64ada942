/*
 * Gives Host a view model that only passes its Repos to AppViewModel.
 */
package com.fendenex.app.ui.host

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class HostViewModel(dataManager: Repos) : AppViewModel(dataManager)
