/*
 * Wraps the pay-later code request so the fragment gets either a parsed server error or the
 * response, with the response delivered on the main thread.
 */
package com.fendenex.app.ui.paymentOption

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.errorpaylater.PayLaterError
import app.common.data.model.payment.PaymrtLaterRequest
import app.common.data.model.payment.option_payment.GetOptionResponse
import app.common.presentation.ui.vm.AppViewModel
import com.google.gson.Gson
import com.sha.coroutinerequester.RequestOptions
import retrofit2.HttpException

class PaymentOptionViewModel(dataManager: Repos) : AppViewModel(dataManager) {


    fun getCode(request: PaymrtLaterRequest, onError: (PayLaterError) -> Unit, completion: (GetOptionResponse) -> Unit) {

        // The lambda's result, handled, is true only when an HttpException body parsed as
        // PayLaterError and was handed to onError; all other failures return false.
        request(RequestOptions(onError = {e ->
            var handled = false
            if (e is HttpException) {
                try {
                    val error = Gson().fromJson(e.response()?.errorBody()?.string(), PayLaterError::class.java)
                    onError.invoke(error)
                    handled = true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            handled
        })) {
            // The repository result reaches completion through onMainThread, so UI code can use it
            // directly.
            val paymentCode = dm.repo.getpaymentLater(request)
            onMainThread {
                completion.invoke(paymentCode)
            }
        }
    }
}
