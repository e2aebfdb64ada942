/*
 * Two token-refresh endpoints that post the same RefreshTokenRequest. Both return Response, so
 * callers must check isSuccessful before reading body().
 */
package app.common.data.domain

import app.common.data.model.refresh_token.RefreshTokenRequest
import app.common.data.model.refresh_token.RefreshTokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshApi {
    @POST("usermanagement/api/v1/auth/token/refresh")
    suspend fun getNewEgyRefresh(@Body request: RefreshTokenRequest): Response<RefreshTokenResponse>

    @POST("usermanagement/api/v1/user/foreigner/token/refresh")
    suspend fun getNewForignRefresh(@Body request: RefreshTokenRequest): Response<RefreshTokenResponse>
}
