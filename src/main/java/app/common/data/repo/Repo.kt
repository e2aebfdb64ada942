/*
 * Gives callers one entry point for the remote calls and for the local fake content feeds. Each
 * suspend method forwards to a matching Api call with its argument unchanged and returns the
 * parsed response type. The two list methods are the exceptions: they fix the first argument and
 * take only nextPage from the request. The observe methods read from the Fake object rather than
 * the Api and return Flows for the caller to collect.
 */
package app.common.data.repo

import app.common.data.domain.Api
import app.common.data.model.DefaultRequest
import app.common.data.model.FakeWebView
import app.common.data.model.canMakerequests.CanMakeRequest
import app.common.data.model.canMakerequests.CanMakeRequestsResponse
import app.common.data.model.change_password.ChangePasswordRequest
import app.common.data.model.change_password.ChangePasswordResponse
import app.common.data.model.delete.DeleteResponse
import app.common.data.model.exemption.ExemptionRequest
import app.common.data.model.forign_confirm_resetpassword.ConfirmResetForignResponse
import app.common.data.model.forign_confirm_resetpassword.ConfirmResetForinRequest
import app.common.data.model.imei_get_otp.ImeiGetOtpRequest
import app.common.data.model.imei_get_otp.ImeiGetOtpResponse
import app.common.data.model.imei_history_response.ImeiHistoryResponse
import app.common.data.model.imei_register.ImeiRegisterRequest
import app.common.data.model.imei_register.ImeiRegisterResponse
import app.common.data.model.imei_verify_otp.ImeiVerifyOtpRequest
import app.common.data.model.imei_verify_otp.ImeiVerifyOtpResponse
import app.common.data.model.login_egyption.LoginEgyRequest
import app.common.data.model.login_egyption.LoginEgyResponse
import app.common.data.model.login_forign.LoginRequest
import app.common.data.model.login_forign.LoginResponse
import app.common.data.model.order.OrderResponse
import app.common.data.model.order_details_later.OrderDetailsLaterModel
import app.common.data.model.orderdetails.OrderDetailResponse
import app.common.data.model.payment.PaymrtLaterRequest
import app.common.data.model.payment.option_payment.GetOptionResponse
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import app.common.data.model.puplic_imeicheck.ImeiCheckResponse
import app.common.data.model.rate_limiter.RateLimiterResponse
import app.common.data.model.registration.OtpRegisterResponse
import app.common.data.model.registration.OtpRequest
import app.common.data.model.registration.RegisterRequest
import app.common.data.model.registration.RegisterResponse
import app.common.data.model.reset_password.verfy.VerfYResetPasswordRequest
import app.common.data.model.reset_password.verfy.VerfyResetPasswordResponse
import app.common.data.model.upload_attachment.UploadAttachment
import app.common.data.util.Fake

import kotlinx.coroutines.flow.Flow

import app.common.data.model.reset_password.ResetPasswordResponse

/**
 * fake defaults to the Fake object, so constructing a Repo with only an Api still wires the
 * observe feeds.
 */
class Repo(private val api: Api, private val fake: Fake = Fake) {

    suspend fun Register(request: RegisterRequest): RegisterResponse {
        return api.Register(request)
    }

    suspend fun LoginForign(request: LoginRequest): LoginResponse {
        return api.LoginForign(request)
    }


    /**
     * No account identifier is passed from here.
     */
    suspend fun DeleteAccount(): DeleteResponse {
        return api.DeleteAccount()
    }

    suspend fun RateLimiter(): RateLimiterResponse {
        return api.RateLimiter()
    }


    suspend fun CheckImei(request: ImeiCheckRequest): ImeiCheckResponse {
        return api.CheckImei(request)
    }


    suspend fun changePassword(request: ChangePasswordRequest): ChangePasswordResponse {
        return api.changePassword(request)
    }


    suspend fun verfyResetPassword(request: VerfYResetPasswordRequest): VerfyResetPasswordResponse {
        return api.verfyResetPassword(request)
    }


    /**
     * mobileNumber may be null and is forwarded unchecked, so any validation must happen before
     * this call.
     */
    suspend fun resetPassword(mobileNumber: String?): ResetPasswordResponse {
        return api.resetPassword(mobileNumber)
    }


    /**
     * Only nextPage is read from request, and 200 is passed as a fixed first argument on every
     * call. For example, nextPage 2 becomes getAllOrder(200, 2).
     */
    suspend fun getAllOrder(request: DefaultRequest): OrderResponse {
        return api.getAllOrder(200, request.nextPage)
    }


    /**
     * A null requestNumber is forwarded as is.
     */
    suspend fun getOrderDetail(requestNumber: String?): OrderDetailResponse {
        return api.getOrderDetail(requestNumber)
    }


    suspend fun getOrderLaterDetails(requestNumber: String?): OrderDetailsLaterModel {
        return api.getOrderLaterDetails(requestNumber)
    }


    suspend fun loginEgyption(request: LoginEgyRequest): LoginEgyResponse {
        return api.loginEgyption(request)
    }


    suspend fun confirmResetPassword(request: ConfirmResetForinRequest): ConfirmResetForignResponse {
        return api.confirmResetPassword(request)
    }


    /**
     * This is not suspend, since it only returns fake's Flow. Here and in the three methods below,
     * the data comes from the fake source, not the Api.
     */
    fun observeNewsItems(): Flow<List<FakeWebView>> {
        return fake.observeNewsItems()
    }

    fun observeVenueItems(): Flow<List<FakeWebView>> {
        return fake.observeVenueItems()
    }

    fun observeVisitsItems(): Flow<List<FakeWebView>> {
        return fake.observeVisitsItems()
    }

    fun observeGsrItems(): Flow<List<FakeWebView>> {
        return fake.observeGsrItems()
    }


    /**
     * Takes the same request type and returns the same response type as CheckImei, but goes to a
     * separate Api call.
     */
    suspend fun getImeiCount(request: ImeiCheckRequest): ImeiCheckResponse {
        return api.getImeiCount(request)
    }


    /**
     * UploadAttachment is both the request and the response type, here and in generateDowloadUrls.
     */
    suspend fun generateUploadUrls(request: UploadAttachment): UploadAttachment {
        return api.generateUploadUrls(request)
    }


    suspend fun generateDowloadUrls(request: UploadAttachment): UploadAttachment {
        return api.generateDowloadUrls(request)
    }

    /**
     * Returns ImeiCheckResponse, the same type that CheckImei and getImeiCount use.
     */
    suspend fun sendExemptionRequest(request: ExemptionRequest): ImeiCheckResponse {
        return api.sendExemptionRequest(request)
    }


    suspend fun sendOtPRegister(request: OtpRequest): OtpRegisterResponse {
        return api.sendOtPRegister(request)
    }


    /**
     * This call and canActivateImei take no arguments, while the non-Egyptian variant needs a
     * CanMakeRequest. All three return CanMakeRequestsResponse.
     */
    suspend fun canMakeRequests(): CanMakeRequestsResponse {
        return api.canMakeRequests()
    }


    suspend fun canNonEgyptianMakeRequests(request: CanMakeRequest): CanMakeRequestsResponse {
        return api.canNonEgyptianMakeRequests(request)
    }





    suspend fun canActivateImei(): CanMakeRequestsResponse {
        return api.canActivateImei()
    }


    /**
     * Same paging shape as getAllOrder, but with 100 as the fixed first argument. For example,
     * nextPage 3 becomes getAllImeiRegisterRequests(100, 3).
     */
    suspend fun getAllImeiRegisterRequests(request: DefaultRequest): ImeiHistoryResponse {
        return api.getAllImeiRegisterRequests(100, request.nextPage)
    }


    /**
     * Forwards to api.imeiRequestOtp, so the Repo name differs from the Api name.
     */
    suspend fun imeiGetOtp(request: ImeiGetOtpRequest): ImeiGetOtpResponse {
        return api.imeiRequestOtp(request)
    }


    suspend fun imeiVerifyOtp(request: ImeiVerifyOtpRequest): ImeiVerifyOtpResponse {
        return api.imeiVerifyOtp(request)
    }


    /**
     * imeiGetOtp, imeiVerifyOtp and this call are independent methods. Repo neither chains them
     * nor enforces their order, so the caller drives the sequence.
     */
    suspend fun imeiSendRegisterRequest(request: ImeiRegisterRequest): ImeiRegisterResponse {
        return api.imeiSendRegisterRequest(request)
    }


    /**
     * Forwards the payment-later request unchanged and returns GetOptionResponse.
     */
    suspend fun getpaymentLater(request: PaymrtLaterRequest): GetOptionResponse {
        return api.getpaymentLater(request)
    }
}
