/*
 * Builds a Retrofit client whose OkHttp pipeline adds bearer-token, language, client-type and
 * device headers to every request, then logs each exchange with the Authorization header redacted.
 * The object is itself the first interceptor. After each response it peeks at the JSON body, and
 * when the body's status code is 1401 while the user is flagged as logged in, it refreshes the
 * token through the injected repository and replays the request once with the new token. Refreshes
 * are serialized, so requests that share a stale token cause a single refresh call. Two Retrofit
 * instances share the one client: one converts with Gson, the other with scalars.
 */
package app.common.presentation.util

import android.content.ContentValues.TAG
import android.os.Build
import android.util.Log

import app.common.data.Repos
import app.common.data.model.refresh_token.RefreshTokenRequest
import app.common.data.network.interceptor.TokenInterceptor
import app.common.data.pref.SharedPref

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fendenex.notifications.RemoteConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitPayment : Interceptor, KoinComponent {


    /**
     * Read once when the object initializes; both lazy Retrofit instances use this value.
     */
    internal val BASE_URL = RemoteConfig.getBaseUrl()

    val loggingInterceptor = HttpLoggingInterceptor()
        .apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }

    val MAX_RETRIES = 3

    /**
     * used to send the request with appropiate lang header
     */
    private val okHttpClient: OkHttpClient
    private val repo:Repos by inject()


    /**
     * This interceptor is added before the logging interceptor, so the logger runs inside each
     * proceed call and records the headers added here, including on the retried request.
     */
    init {
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(this)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    var gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    /**
     * Built on the first create call; both instances share the client, so both get the
     * refresh-and-retry behaviour.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }
    private val retrofitScalar: Retrofit by lazy {
        Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    fun <T> createRetrofitScalar(service: Class<T>): T {
        return retrofitScalar.create(service)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = createAuthenticatedRequest(chain.request())
        var response = chain.proceed(request)

        // Making a copy of the response body to read token update details
        val responseData = extractResponseData(response.peekBody(Long.MAX_VALUE))

        // Checking if the token needs refreshing
        if (shouldRefreshToken(response.code, responseData.statusCode)) {
            // Attempt refreshing the token
            val newToken = refreshTokenAndUpdate(request.header("Authorization"))
            // A null token leaves the original 1401 response to be returned to the caller.
            if (newToken != null) {
                // The first response is closed before the chain proceeds a second time.
                response.close()
                // The retried response is not checked again, so a second 1401 is returned as is
                // and nothing loops.
                response = retryRequestWithNewToken(chain, request, newToken)
            }
        }

        return response
    }

    private fun createAuthenticatedRequest(originalRequest: Request): Request {
        return originalRequest.newBuilder()
            .addHeader("Authorization", "Bearer ${SharedPref.instance.token}")
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Language", SharedPref.instance.language_setting ?: "en")
            .addHeader("clientType", "Android")
            .addHeader("deviceId", Build.DISPLAY)
            .build()
    }

    /**
     * Receives a peeked copy, so reading it here leaves the caller's body readable. For example,
     * {"status":{"code":1401,"message":"x"}} gives (1401, "x"), while a body without a status or
     * with non-JSON text gives code 0, which never triggers a refresh.
     */
    private fun extractResponseData(responseBody: ResponseBody): ResponseData {
        return try {
            val bodyString = responseBody.string()
            val jsonObject = JSONObject(bodyString)
            if (jsonObject.has("status")) {
                val statusObj = jsonObject.getJSONObject("status")
                ResponseData(statusObj.getInt("code"), statusObj.optString("message", ""))
            } else {
                ResponseData(0, "Status field is missing")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing response", e)
            ResponseData(0, "")
        }
    }

    /**
     * The HTTP code is not consulted; only the body status and the loginHome flag decide.
     */
    private fun shouldRefreshToken(httpCode: Int, statusCode: Int): Boolean {
        return SharedPref.instance.loginHome && statusCode == 1401
    }

    /**
     * Blocks the calling OkHttp thread until the refresh finishes. One refresh runs at a time: a
     * request sent with a token that another one has since refreshed takes the stored token.
     */
    @Synchronized
    private fun refreshTokenAndUpdate(sentAuthorization: String?): String? = runBlocking {
        // Example: requests A and B both sent "Bearer old". A refreshes and stores "new". B then
        // enters, sees that its header differs from "Bearer new" and returns "new" without a
        // network call. An empty stored token yields null.
        if (sentAuthorization != "Bearer ${SharedPref.instance.token}")
            return@runBlocking SharedPref.instance.token?.takeIf { it.isNotEmpty() }
        // The token is cleared first, so if the refresh fails, requests waiting on the lock see an
        // empty token and return null instead of refreshing again.
        SharedPref.instance.token = ""
        refreshToken()
    }

    private fun retryRequestWithNewToken(
        chain: Interceptor.Chain,
        originalRequest: Request,
        newToken: String
    ): Response {
        return chain.proceed(
            originalRequest.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer $newToken")
                .build()
        )
    }

    /**
     * Runs on the IO dispatcher inside the caller's runBlocking; any exception escaping the
     * request is logged and becomes null.
     */
    internal suspend fun refreshToken(): String? = withContext(Dispatchers.IO) {
        try {
            executeRefreshTokenRequest()
        } catch (e: Exception) {
            handleRefreshTokenError(e)
            null
        }
    }

    internal suspend fun executeRefreshTokenRequest(): String? {
        try {
            val response =
                if (SharedPref.instance.isEgyption) repo.refRepo.getNewEgyRefresh(
                    RefreshTokenRequest(
                        SharedPref.instance.refreshToken.toString()
                    )
                )
                else repo.refRepo.getNewForignRefresh(
                    RefreshTokenRequest(
                        SharedPref.instance.refreshToken.toString()
                    )
                )

            // Both new tokens are stored before returning. A successful response with no body
            // returns null without invoking the expiry callback.
            if (response.isSuccessful) {
                response.body()?.let {
                    SharedPref.instance.token = it.result.loginToken
                    SharedPref.instance.refreshToken = it.result.refreshToken
                    return it.result.loginToken
                }
                return null
            }
        } catch (e: Exception) {
            handleRefreshTokenFailure(e)
            return null
        }
        // Unsuccessful response: report without an exception
        handleRefreshTokenFailure(null)
        return null
    }

    private fun handleRefreshTokenFailure(e: Exception?) {
        Log.e(TAG, "Failed to refresh token after $MAX_RETRIES attempts", e)
        // Reached for thrown exceptions and non-2xx refresh responses; the callback is optional
        // and skipped when unset.
        TokenInterceptor.onTokenExpired?.invoke()
    }

    internal fun handleRefreshTokenError(e: Exception) {
        Log.e(TAG, "Error refreshing token payment page", e)
    }

    /**
     * A statusCode of 0 marks a body whose status was missing or could not be parsed.
     */
    private data class ResponseData(val statusCode: Int, val message: String)

}
