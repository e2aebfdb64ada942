/*
 * Sends a LoginEgyRequest through the repository's loginEgyption call inside the base class's
 * request block, then gives the LoginEgyResponse to the caller's completion.
 */
package com.fendenex.app.ui.pointer

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.login_egyption.LoginEgyRequest
import app.common.data.model.login_egyption.LoginEgyResponse
import app.common.presentation.ui.vm.AppViewModel

class PointesFragmentViewModel(dataManager: Repos) : AppViewModel(dataManager) {

    fun LoginEgy( request: LoginEgyRequest, completion: (LoginEgyResponse) -> Unit) = request {

        val response = dm.repo.loginEgyption(request)
        // The completion is wrapped in onMainThread, so callers may touch views in it.
        onMainThread {
            completion(response)
        }

    }

}
