/*
 * OkHttp interceptor that adds auth and client headers to every request and checks each response
 * body for status code 1401; when the user is logged in, it refreshes the token through the
 * repository and replays the request. A mutex serializes the check and refresh across concurrent
 * calls. The shared timestamp of the last refresh decides whether an expired response only carried
 * a stale token and can be replayed with the stored one. A failed refresh invokes the companion's
 * onTokenExpired callback.
 */
package app.common.data.network.interceptor

import android.os.Build
import android.util.Log

import app.common.data.Repos
import app.common.data.model.refresh_token.RefreshTokenRequest
import app.common.data.pref.SharedPref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenInterceptor(private val pref: SharedPref) : Interceptor, KoinComponent {
    private val repo: Repos by inject()

    /**
     * Holds receivedResponseAtMillis of the replayed request after the last successful refresh. It
     * starts at zero, so the first expired response always goes through a real refresh.
     */
    @Volatile
    private var lastTokenRefreshResponseTime: Long = 0
    /**
     * Used only in the failure log text; each expired response triggers at most one refresh
     * attempt.
     */
    val MAX_RETRIES = 3
    private val tokenRefreshMutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = createAuthenticatedRequest(chain.request())
        var response = chain.proceed(originalRequest)

        runBlocking {
            tokenRefreshMutex.withLock {
                // peekBody reads a copy without consuming the body, so the caller can still read
                // the response.
                val responseData = extractResponseData(response.peekBody(Long.MAX_VALUE))
                val expired = shouldRefreshToken(response.code, responseData.statusCode)
                // Expired-token responses received before the latest refresh were sent with a
                // stale token; retry with the current one. Other responses are kept.
                if (expired && response.receivedResponseAtMillis <= lastTokenRefreshResponseTime) {
                    response.close()
                    // pref.token already holds the token stored by the refresh that set
                    // lastTokenRefreshResponseTime.
                    response = retryRequestWithNewToken(chain, originalRequest, pref.token.toString())
                    return@withLock
                }

                if (expired) {
                    // If the refresh yields null, the original expired response is returned
                    // unchanged.
                    refreshTokenAndUpdate()?.let { newToken ->
                        response.close()
                        response = retryRequestWithNewToken(chain, originalRequest, newToken)
                        // Example: a refresh's replayed response arrives at 1000 ms while another
                        // call's 1401 response, received at 990 ms, waits on the mutex; since 990
                        // <= 1000, that call replays with the stored token instead of refreshing
                        // again.
                        lastTokenRefreshResponseTime = response.receivedResponseAtMillis
                    }
                }
            }
        }

        return response
    }

    private fun createAuthenticatedRequest(originalRequest: Request): Request {
        val builder = originalRequest.newBuilder()

        // An empty token adds no Authorization header, which is what happens after
        // refreshTokenAndUpdate clears it and the refresh fails.
        if (pref.token.toString().isNotEmpty() && pref.token != "") {
            builder.addHeader("Authorization", "Bearer " + pref.token)
        }

        if (pref.language_setting.toString().isNotEmpty() && pref.language_setting != "") {
            builder.addHeader("Accept-Language", pref.language_setting ?: "en")
        }

        builder.addHeader("Content-Type", "application/json")
            .addHeader("Accept", "*/*")
            .addHeader("clientType", "Android")
            .addHeader("deviceId", Build.DISPLAY)

        return builder.build()
    }

    /**
     * A missing status field or any parse error yields statusCode 0, which never matches 1401, so
     * no refresh follows.
     */
    private fun extractResponseData(responseBody: ResponseBody): ResponseData {
        return try {
            val strResponse = responseBody.string()
            val jsonObj = JSONObject(strResponse)

            if (jsonObj.has("status")) {
                val statusObject = jsonObj.getJSONObject("status")
                ResponseData(
                    statusCode = statusObject.getInt("code"),
                    message = statusObject.optString("message", "")
                )
            } else {
                ResponseData(0, "Status field is missing")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing response", e)
            ResponseData(0, "")
        }
    }

    /**
     * httpCode is not consulted; only the body status code and the login flag decide.
     */
    private fun shouldRefreshToken(httpCode: Int, statusCode: Int): Boolean {
        if (!pref.loginHome) return false
        return statusCode == 1401
    }

    private fun refreshTokenAndUpdate(): String? {
        return runBlocking {
            // The old token is cleared before the call, so a failed refresh leaves pref.token
            // empty.
            pref.token = ""
            refreshToken()
        }
    }

    private fun retryRequestWithNewToken(
        chain: Interceptor.Chain,
        originalRequest: Request,
        newToken: String
    ): Response {
        // The header is removed first so the request carries only one Authorization header.
        val newRequest = originalRequest.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", "Bearer $newToken")
            .build()

        return chain.proceed(newRequest)
    }

    private suspend fun refreshToken(): String? = withContext(Dispatchers.IO) {
        try {
            executeRefreshTokenRequest()
        } catch (e: Exception) {
            handleRefreshTokenError(e)
            null
        }
    }

    private fun handleRefreshTokenError(error: Exception) {
        Log.e(TAG, "Error refreshing token", error)
    }

    private suspend fun executeRefreshTokenRequest(): String? {
        try {
            // The isEgyption flag selects which refresh endpoint receives the stored refresh
            // token.
            val response = if (pref.isEgyption) {
                repo.refRepo.getNewEgyRefresh(RefreshTokenRequest(pref.refreshToken.toString()))
            } else {
                repo.refRepo.getNewForignRefresh(RefreshTokenRequest(pref.refreshToken.toString()))
            }

            // An unsuccessful response falls through to the failure path below. A successful one
            // stores both new tokens, unless its body is null.
            if (response.isSuccessful) {
                return response.body()?.let { refreshTokenResponse ->
                    pref.token = refreshTokenResponse.result.loginToken
                    pref.refreshToken = refreshTokenResponse.result.refreshToken
                    refreshTokenResponse.result.loginToken
                }
            }
        } catch (e: Exception) {
            handleRefreshTokenFailure(e)
            return null
        }
        handleRefreshTokenFailure(null)
        return null
    }
    private fun handleRefreshTokenFailure(error:Exception?) {
        Log.e(TAG, "Failed to refresh token after $MAX_RETRIES attempts",error)
        // Runs on every failed refresh, including a non-successful HTTP reply; a null callback
        // makes this a no-op.
        onTokenExpired?.invoke()
    }


    private data class ResponseData(
        val statusCode: Int,
        val message: String
    )

    companion object {
        private const val TAG = "TokenInterceptor"
        /**
         * Shared by all instances; it is invoked from the refresh failure path.
         */
        var onTokenExpired: (() -> Unit)? = null
    }
}
