/*
 * Passes its Repos up to AppViewModel and adds no behaviour of its own.
 */
package com.fendenex.app.ui.nationality

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class NationalityViewModel (dataManager: Repos) : AppViewModel(dataManager){
}
