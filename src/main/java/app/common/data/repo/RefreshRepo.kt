/*
 * Forwards a refresh-token request to one of two RefreshApi calls and returns the raw Retrofit
 * Response, leaving status and body checks to the caller.
 */
package app.common.data.repo

import app.common.data.domain.RefreshApi
import app.common.data.model.refresh_token.RefreshTokenRequest
import app.common.data.model.refresh_token.RefreshTokenResponse

import retrofit2.Response

class RefreshRepo(private val api: RefreshApi) {

    suspend fun getNewEgyRefresh(request: RefreshTokenRequest): Response<RefreshTokenResponse> =
        api.getNewEgyRefresh(request)


    suspend fun getNewForignRefresh(request: RefreshTokenRequest): Response<RefreshTokenResponse> =
        api.getNewForignRefresh(request)

}
