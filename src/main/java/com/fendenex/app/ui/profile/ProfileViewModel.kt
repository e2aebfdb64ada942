/*
 * Runs account deletion through the repository inside request and passes the DeleteResponse to the
 * caller's callback on the main thread.
 */
package com.fendenex.app.ui.profile

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.delete.DeleteResponse
import app.common.presentation.ui.vm.AppViewModel

class ProfileViewModel(
    dataManager: Repos
) : AppViewModel(dataManager) {
    fun DeleteAccount(completion: (response: DeleteResponse) -> Unit) = request {
        val response = dm.repo.DeleteAccount()
        onMainThread {
            completion(response)
        }
    }
}
