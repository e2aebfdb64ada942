/*
 * Sends the confirm-reset request through the shared repository inside the base class's request
 * block, then hands the response to the caller's callback on the main thread.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.password

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.forign_confirm_resetpassword.ConfirmResetForignResponse
import app.common.data.model.forign_confirm_resetpassword.ConfirmResetForinRequest
import app.common.presentation.ui.vm.AppViewModel

class ResetPasswordViewModel(dataManager: Repos) : AppViewModel(dataManager) {

    fun confirmResetPassword(
        request: ConfirmResetForinRequest,
        completion: (ConfirmResetForignResponse) -> Unit
    ) {
        request {
            val response = dm.repo.confirmResetPassword(request)

            // The fragment's callback shows a toast and navigates, so it runs on the main thread.
            onMainThread {
                completion(response)
            }
        }
    }
}
