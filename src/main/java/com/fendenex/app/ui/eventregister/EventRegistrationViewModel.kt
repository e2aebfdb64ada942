package com.fendenex.app.ui.eventregister

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.registration.RegisterRequest
import app.common.data.model.registration.RegisterResponse
import app.common.presentation.ui.vm.AppViewModel

/**
 * Holds no state of its own; it only passes the repositories to AppViewModel.
 * Completion runs via onMainThread so callers can touch views; if the repository call throws,
 * completion is never invoked.
 */
class EventRegistrationViewModel(dataManager: Repos) : AppViewModel(dataManager) {
    fun Register(request: RegisterRequest, completion: (RegisterResponse) -> Unit) {

        request {
            val response: RegisterResponse = dm.repo.Register(request = request)
            onMainThread {
                completion.invoke(response)

            }
        }

    }
}
