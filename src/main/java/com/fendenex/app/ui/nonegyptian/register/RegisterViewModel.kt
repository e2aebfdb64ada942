/*
 * Connects the register screen to the repository: one call sends a RegisterRequest and hands the
 * RegisterResponse back to a callback.
 */
package com.fendenex.app.ui.nonegyptian.register

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.registration.RegisterRequest
import app.common.data.model.registration.RegisterResponse
import app.common.presentation.ui.vm.AppViewModel

class RegisterViewModel(dataManager: Repos): AppViewModel(dataManager) {

    /**
     * The repository call runs inside request, and the completion is posted through onMainThread
     * so callers can touch views.
     */
    fun Register(registerRequest: RegisterRequest, completion: (RegisterResponse) -> Unit) {
        request {
            val data = dm.repo.Register(registerRequest)
            onMainThread {
                completion(data)
            }
        }
    }
}
