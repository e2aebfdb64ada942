/*
 * Holds no state of its own; it only forwards the injected Repos to AppViewModel.
 */
package com.fendenex.app.ui.nonegyptian.scanPassport

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class NonegyptianScanPassportViewModel (dataManager: Repos) : AppViewModel(dataManager) { }
