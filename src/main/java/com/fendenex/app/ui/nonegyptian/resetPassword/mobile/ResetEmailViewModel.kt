/*
 * Sends a password-reset request for a mobile number through the repository, inside the base
 * class's request block. It then hands the whole response to the caller's callback on the main
 * thread.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.mobile

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel
import app.common.data.model.reset_password.ResetPasswordResponse

class ResetEmailViewModel(dataManager: Repos) : AppViewModel(dataManager) {

    fun resetPassword(
        mobileNumber: String,
        completion: (ResetPasswordResponse) -> Unit
    ) {
        request {
            val response =
                dm.repo.resetPassword(
                    mobileNumber
                )
            onMainThread { completion(response) }
        }
    }
}
