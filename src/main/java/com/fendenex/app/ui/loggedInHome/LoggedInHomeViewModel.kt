/*
 * Gives the logged-in home screen one call: canMakeRequests runs the repository request inside
 * request and hands the response to the caller's completion on the main thread.
 */
package com.fendenex.app.ui.loggedInHome

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.canMakerequests.CanMakeRequestsResponse
import app.common.presentation.ui.vm.AppViewModel

class LoggedInHomeViewModel(dataManager: Repos) : AppViewModel(dataManager) {


    fun canMakeRequests(completion: (CanMakeRequestsResponse) -> Unit) {
        request {
            val response = dm.repo.canMakeRequests()
            onMainThread {
                completion(response)
            }
        }
    }




}
