/*
 * Runs IMEI registration as three network steps: getting an OTP, verifying it, and sending the
 * register request, each through the inherited request helper on the repository. All three share
 * one error path: an HTTP error body is decoded with Gson into that step's response type and
 * passed to the caller's onError, whose Boolean becomes the failure handler's result. Successful
 * responses reach completion on the main thread. The class also holds form state, caps a phone
 * counter at five and pulls a six-digit code from a message.
 */
package com.fendenex.app.ui.imeiRegister

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.imei_get_otp.ImeiGetOtpRequest
import app.common.data.model.imei_get_otp.ImeiGetOtpResponse
import app.common.data.model.imei_register.ImeiRegisterRequest
import app.common.data.model.imei_register.ImeiRegisterResponse
import app.common.data.model.imei_verify_otp.ImeiVerifyOtpRequest
import app.common.data.model.imei_verify_otp.ImeiVerifyOtpResponse
import app.common.presentation.ui.vm.AppViewModel

import com.google.gson.Gson
import com.sha.coroutinerequester.RequestOptions

import retrofit2.HttpException

import java.util.regex.Pattern

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin builds the view model with the Repos instance resolved by get().
 */
val imeiRegisterModule = module {
    viewModel { ImeiRegisterViewModel(get()) }
}

class ImeiRegisterViewModel(dataManager: Repos) : AppViewModel(dataManager) {
    /**
     * The setter is private, so only incrementPhoneCount raises it.
     */
    var phoneCount: Int = 0
        private set

    var verificationKey: String? = null

    var operatorEnum = arrayOf("WE", "Etisalat", "Vodafone", "Orange")


    var mobileNumber = ""
    var operator = ""
    var otp = ""


    fun requestOtp(
        request: ImeiGetOtpRequest,
        onError: (ImeiGetOtpResponse) -> Boolean,
        completion: (ImeiGetOtpResponse) -> Unit
    ) {

        request(
            options = RequestOptions(onError = { throwable ->
                if (throwable is HttpException) try {

                    // The error body is read as text; a non-HTTP failure, or any exception while
                    // reading or parsing, makes the handler return false.
                    val error = throwable.response()?.errorBody()?.string()

                    val errorResponse = Gson()
                        .fromJson(error, ImeiGetOtpResponse::class.java)
                    onError(errorResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                } else false
            })
        ) {
            val response = dm.repo.imeiGetOtp(
                request = request
            )
            // The repository call runs in the request block, and completion is then posted to the
            // main thread.
            onMainThread { completion(response) }
        }
    }


    // Returns the first six-digit code found in the message, or null
    fun getOtpFromMessage(message: String): String? {

        // The first group can match empty, so any run of six digits anywhere matches; for example,
        // "code 1234567" gives "123456".
        val otpPattern = "(|^)\\d{6}"
        val pattern = Pattern.compile(otpPattern)
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            return matcher.group(0)
        }
        return null
    }

    fun verifyOtp(
        request: ImeiVerifyOtpRequest,
        onError: (ImeiVerifyOtpResponse) -> Boolean,
        completion: (ImeiVerifyOtpResponse) -> Unit
    ) {

        // Same error handling as requestOtp, decoding into ImeiVerifyOtpResponse.
        request(options = RequestOptions(onError = { throwable ->
            if (throwable is HttpException) try {


                val error = throwable.response()?.errorBody()?.string()

                val errorResponse = Gson()
                    .fromJson(error, ImeiVerifyOtpResponse::class.java)
                onError(errorResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } else false
        })) {
            val response = dm.repo.imeiVerifyOtp(
                request = request
            )

            onMainThread { completion(response) }
        }
    }


    fun incrementPhoneCount(): Int {
        // Values run from 0 to 5; at 4 the call returns 5, and at 5 it stays 5.
        if (phoneCount < 5)
            phoneCount++
        return phoneCount
    }


    fun removeLeadingZeros(phoneNumber: String): String {
        // Only zeros at the start are removed: "00123" becomes "123" and "000" becomes "".
        return phoneNumber.replace("^0+".toRegex(), "")
    }



    fun imeiSendRegisterRequest(
        request: ImeiRegisterRequest,
        onError: (ImeiRegisterResponse) -> Boolean,
        completion: (ImeiRegisterResponse) -> Unit
    ) {

        // Same error handling as requestOtp, decoding into ImeiRegisterResponse.
        request(options = RequestOptions(onError = { throwable ->
            if (throwable is HttpException) try {


                val error = throwable.response()?.errorBody()?.string()

                val errorResponse = Gson()
                    .fromJson(error, ImeiRegisterResponse::class.java)
                onError(errorResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } else false
        })) {


            val response = dm.repo.imeiSendRegisterRequest(
                request = request
            )

            onMainThread { completion(response) }
        }
    }


}
