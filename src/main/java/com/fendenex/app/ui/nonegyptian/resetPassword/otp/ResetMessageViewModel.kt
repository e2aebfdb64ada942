/*
 * Each method runs one repository call for the password-reset or registration OTP screens inside
 * the inherited request block, then passes the result to the caller's completion through
 * onMainThread. All four methods follow the same steps and keep no state between calls.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.otp

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.registration.OtpRegisterResponse
import app.common.data.model.registration.OtpRequest
import app.common.data.model.registration.RegisterRequest
import app.common.data.model.registration.RegisterResponse
import app.common.data.model.reset_password.verfy.VerfYResetPasswordRequest
import app.common.data.model.reset_password.verfy.VerfyResetPasswordResponse
import app.common.presentation.ui.vm.AppViewModel

import app.common.data.model.reset_password.ResetPasswordResponse

class ResetMessageViewModel(dataManager: Repos) : AppViewModel(dataManager) {

    fun verfyResetPassword(request: VerfYResetPasswordRequest, completion: (VerfyResetPasswordResponse) -> Unit){
        request {
            val result = dm.repo.verfyResetPassword(request)
            // Completion is scheduled only after the repository call returns, so if that call
            // throws, the callback is never reached from this block.
            onMainThread {
                completion(result)
            }
        }
    }

    fun verfyRegister(request: OtpRequest, completion: (OtpRegisterResponse) -> Unit){
        request {
            // This method sends the request to sendOtPRegister and hands back its
            // OtpRegisterResponse.
            val result = dm.repo.sendOtPRegister(request)
            onMainThread {
                completion(result)
            }
        }
    }


    fun Register(request: RegisterRequest, completion: (RegisterResponse) -> Unit){
        request {
            val result = dm.repo.Register(request)
            onMainThread {
                completion(result)
            }
        }
    }

    fun resetPassword(mobileNumber: String, completion: (ResetPasswordResponse) -> Unit){
        request {
            // Only the mobile number goes to the repository here, unlike the other methods, which
            // pass whole request objects.
            val result = dm.repo.resetPassword(mobileNumber)
            onMainThread {
                completion(result)
            }
        }
    }
}
