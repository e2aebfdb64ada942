/*
 * Declares Retrofit endpoints for accounts, IMEI checks and registration, orders, attachments and
 * payment, each path relative to the base URL Retrofit is built with. Suspend methods return the
 * parsed body directly and throw on network errors or non-2xx statuses. Methods returning Call
 * send nothing until the caller executes or enqueues them, and HTTP errors then arrive as a
 * Response rather than as exceptions. URL segments in braces are filled from @Path arguments, and
 * list endpoints page through the pageSize and pageNo query parameters.
 */
package app.common.data.domain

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
import app.common.data.model.payment.GetScriptRequest
import app.common.data.model.payment.GetScriptResponse
import app.common.data.model.payment.PaymentDataRequest
import app.common.data.model.payment.PaymentDataResponse
import app.common.data.model.payment.PaymrtLaterRequest
import app.common.data.model.payment.SendConfirmRequest
import app.common.data.model.payment.SendConfirmResult
import app.common.data.model.payment.VerifyStatusRequest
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

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import app.common.data.model.reset_password.ResetPasswordResponse

interface Api {
    //Auth
    @POST("usermanagement/api/v1/user/foreigner/registration")
    suspend fun Register(@Body request: RegisterRequest): RegisterResponse


    /**
     * Posts to the verification sub-path of the registration endpoint above, with its own request
     * and response types.
     */
    @POST("usermanagement/api/v1/user/foreigner/registration/verification")
    suspend fun sendOtPRegister(@Body request: OtpRequest): OtpRegisterResponse

    @POST("usermanagement/api/v1/user/foreigner/login")
    suspend fun LoginForign(@Body request: LoginRequest): LoginResponse


    /**
     * Carries no body or parameters, so nothing in this declaration selects which account is
     * affected.
     */
    @DELETE("usermanagement/api/v1/auth")
    suspend fun DeleteAccount(): DeleteResponse

    /**
     * A GET with no input; canNonEgyptianMakeRequests and canActivateImei return the same
     * CanMakeRequestsResponse type.
     */
    @GET("imeiregistration/api/v1/validate")
    suspend fun canMakeRequests(): CanMakeRequestsResponse

    /**
     * Same response type as canMakeRequests, but the check is sent as a POST body.
     */
    @POST("imeiregistration/api/v1/free/validate")
    suspend fun canNonEgyptianMakeRequests(@Body request: CanMakeRequest): CanMakeRequestsResponse


    /**
     * The result is parsed as ImeiCheckResponse, the same type CheckImei returns.
     */
    @POST("imeiregistration/api/v1/free")
    suspend fun sendExemptionRequest(@Body request: ExemptionRequest): ImeiCheckResponse


    /**
     * Request and response share the UploadAttachment type, so callers send one instance and read
     * the returned one.
     */
    @POST("staticcontent/api/v1/attachments/generate-presigned-urls")
    suspend fun generateUploadUrls(@Body request: UploadAttachment): UploadAttachment

    /**
     * Same shape as generateUploadUrls, but posted to a different path.
     */
    @POST("staticcontent/api/v1/attachments/getAttachmentsUrls")
    suspend fun generateDowloadUrls(@Body request: UploadAttachment): UploadAttachment

    /**
     * Arguments go into the query string in declaration order, e.g. getAllOrder(20, 2) requests
     * requests?pageSize=20&pageNo=2.
     */
    @GET("imeiregistration/api/v1/register/requests")
    suspend fun getAllOrder(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): OrderResponse

    /**
     * Retrofit rejects a null requestNumber with IllegalArgumentException before sending anything,
     * despite the nullable type.
     */
    @GET("imeiregistration/api/v1/register/requests/{requestNumber}")
    suspend fun getOrderDetail(@Path("requestNumber") requestNumber: String?): OrderDetailResponse

    /**
     * Pages exactly like getAllOrder, but the result is parsed as ImeiHistoryResponse.
     */
    @GET("imeiregistration/api/v1/greenlisted/registration/requests")
    suspend fun getAllImeiRegisterRequests(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): ImeiHistoryResponse


    //Payment
    @POST("imeiregistration/api/v1/paid/add/full")
    fun sendPaymentData(@Body request: PaymentDataRequest): Call<PaymentDataResponse>


    /**
     * Returns an unexecuted Call; each Call runs only once, so a retry needs clone(), and callers
     * must check isSuccessful before using body().
     */
    @POST("imeiregistration/api/v1/paid/verify/status")
    fun sendConfirmPay(@Body request: SendConfirmRequest): Call<SendConfirmResult>

    /**
     * Unlike the neighbouring payment calls, this is a suspend function that throws on non-2xx
     * statuses.
     */
    @POST("imeiregistration/api/v1/channel/paid/registrations")
    suspend fun getpaymentLater(@Body request: PaymrtLaterRequest): GetOptionResponse

    /**
     * Same URL and method as getOrderDetail; only the model used to parse the response differs.
     */
    @GET("imeiregistration/api/v1/register/requests/{requestNumber}")
    suspend fun getOrderLaterDetails(@Path("requestNumber") requestNumber: String?): OrderDetailsLaterModel

    /**
     * A GET with no parameters or body.
     */
    @GET("ceirimeicheck/api/v1/imei/check/trials")
    suspend fun RateLimiter(): RateLimiterResponse



    //public imei check
    @POST("ceirimeicheck/api/v1/imei/check")
    suspend fun CheckImei(@Body request: ImeiCheckRequest): ImeiCheckResponse

    //get count imei
    @POST("ceirimeicheck/api/v1/imei/internal/check")
    suspend fun getImeiCount(@Body request: ImeiCheckRequest): ImeiCheckResponse

    @GET("imeiregistration/api/v1/greenlisted/eligibility/check")
    suspend fun canActivateImei(): CanMakeRequestsResponse

    // imei register
    @POST("imeiregistration/api/v1/greenlisted/registration/submit")
    suspend fun imeiSendRegisterRequest(@Body request: ImeiRegisterRequest): ImeiRegisterResponse

    //send otp for imei
    @POST("imeiregistration/api/v1/greenlisted/otp/request")
    suspend fun imeiRequestOtp(@Body request: ImeiGetOtpRequest): ImeiGetOtpResponse


    //check entered otp
    @POST("imeiregistration/api/v1/greenlisted/otp/verify")
    suspend fun imeiVerifyOtp(@Body request: ImeiVerifyOtpRequest): ImeiVerifyOtpResponse


    //Egyption Auth
    @POST("usermanagement/api/v1/user/egy/login")
    suspend fun loginEgyption(@Body request: LoginEgyRequest): LoginEgyResponse


    //Change Password
    @PUT("usermanagement/api/v1/auth/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): ChangePasswordResponse

    //Reset Password
    @PUT("usermanagement/api/v1/user/foreigner/reset/password/confirmation")
    suspend fun confirmResetPassword(@Body request: ConfirmResetForinRequest): ConfirmResetForignResponse

    @GET("usermanagement/api/v1/user/foreigner/reset/password/{mobilenumbe}")
    suspend fun resetPassword(@Path("mobilenumbe") mobilenumber: String?): ResetPasswordResponse

    /**
     * Posts to the verification sub-path of the reset flow, with its own request and response
     * types.
     */
    @POST("usermanagement/api/v1/user/foreigner/reset/password/verification")
    suspend fun verfyResetPassword(@Body request: VerfYResetPasswordRequest): VerfyResetPasswordResponse

    /**
     * Targets the v2 payment path and returns a Call, which follows the same execute-once rules as
     * sendConfirmPay.
     */
    @POST("imeiregistration/api/v2/paid/registrations")
    fun getPaymentScript(@Body request: GetScriptRequest): Call<GetScriptResponse>

    /**
     * Shares SendConfirmResult with sendConfirmPay, so results from both verification paths parse
     * into one type.
     */
    @POST("imeiregistration/api/v2/paid/registrations/status/verify")
    fun verifyPaymentStatus(@Body request: VerifyStatusRequest): Call<SendConfirmResult>
}
