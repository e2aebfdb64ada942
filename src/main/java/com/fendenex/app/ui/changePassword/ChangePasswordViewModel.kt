/*
 * Bridges the fragment to the repository: changePassword runs the repository call inside the base
 * class's request block and hands the response to the caller's callback.
 */
package com.fendenex.app.ui.changePassword

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.change_password.ChangePasswordRequest
import app.common.data.model.change_password.ChangePasswordResponse
import app.common.presentation.ui.vm.AppViewModel

class ChangePasswordViewModel(dataManager: Repos) : AppViewModel(dataManager)  {

    fun changePassword(
        request: ChangePasswordRequest,
        completion: (ChangePasswordResponse) -> Unit
    ) {
        request {
            val result = dm.repo.changePassword(request)
            // Switching to the main thread lets the fragment's callback touch views directly.
            onMainThread {
                completion(result)
            }
        }
    }

}
