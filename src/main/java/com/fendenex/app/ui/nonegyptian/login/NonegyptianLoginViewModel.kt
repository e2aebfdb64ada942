/*
 * LoginForign runs the repository login inside the base request block. It delivers the response to
 * the caller's completion through onMainThread, so the fragment can update views there.
 */
package com.fendenex.app.ui.nonegyptian.login

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.login_forign.LoginRequest
import app.common.data.model.login_forign.LoginResponse
import app.common.presentation.ui.vm.AppViewModel

class NonegyptianLoginViewModel(dataManager: Repos): AppViewModel(dataManager) {

    fun LoginForign(request: LoginRequest, completion: (LoginResponse) -> Unit) {
        request {
            val response = dm.repo.LoginForign(request)
            onMainThread {
                completion(response)
            }
        }
    }
}
