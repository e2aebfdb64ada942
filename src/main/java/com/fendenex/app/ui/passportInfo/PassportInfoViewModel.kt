package com.fendenex.app.ui.passportInfo

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

/**
 * Adds nothing beyond AppViewModel; the repository is only passed to the base class.
 */
class PassportInfoViewModel(
    dataManager: Repos,

) : AppViewModel(dataManager)
