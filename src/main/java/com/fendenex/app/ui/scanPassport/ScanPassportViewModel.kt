/*
 * Sends the non-Egyptian request check through the base class's request block and gives the
 * response to the caller's callback on the main thread.
 */
package com.fendenex.app.ui.scanPassport

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.canMakerequests.CanMakeRequest
import app.common.data.model.canMakerequests.CanMakeRequestsResponse
import app.common.presentation.ui.vm.AppViewModel

class ScanPassportViewModel(dataManager: Repos) : AppViewModel(dataManager) {
    fun canNonEgyptianMakeRequests(
        request: CanMakeRequest,
        completion: (CanMakeRequestsResponse) -> Unit
    ) {
        request {
            val res = dm.repo.canNonEgyptianMakeRequests(request)
            // Switches to the main thread because the callback updates views.
            onMainThread {
                completion.invoke(res)
            }
        }
    }
}
