// Stand-in for the com.sha.coroutinerequester library (not served here): written from the app's callers.
package com.sha.coroutinerequester

import com.google.gson.JsonParser
import com.sha.coroutinerequester.exception.handler.http.HttpExceptionHandler
import com.sha.coroutinerequester.exception.handler.http.HttpExceptionInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs request blocks on the IO dispatcher. A failure goes, on the main thread, to the installed
 * HTTP handler for its code, else to the request's onError, else to the presentable as a message.
 */
class CoroutineRequester(private val presentable: Presentable) {

    fun request(scope: CoroutineScope, options: RequestOptions, block: suspend () -> Unit): Job =
        scope.launch(Dispatchers.IO) {
            if (options.showLoading) withContext(Dispatchers.Main) { presentable.showLoading() }
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) { handle(t, options) }
            } finally {
                if (options.showLoading) withContext(NonCancellable + Dispatchers.Main) {
                    presentable.hideLoading()
                }
            }
        }

    private fun handle(t: Throwable, options: RequestOptions) {
        val info = (t as? HttpException)?.let { httpInfo(it) }
        val handler = info?.let { i -> httpHandlers.firstOrNull { i.code in it.supportedErrors() } }
        when {
            handler != null -> handler.handle(info)
            options.onError?.invoke(t) == true -> Unit
            else -> presentable.showError(info?.message ?: t.message ?: t.toString())
        }
    }

    /** The body's status code and message when the error body has them, else the HTTP ones. */
    private fun httpInfo(e: HttpException): HttpExceptionInfo {
        val body = try {
            e.response()?.errorBody()?.source()?.peek()?.readUtf8()
        } catch (ignored: Exception) {
            null
        }
        val status = try {
            JsonParser.parseString(body).asJsonObject.getAsJsonObject("status")
        } catch (ignored: Exception) {
            null
        }
        val code = status?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: e.code()
        val message = status?.get("errorMsg")?.takeIf { it.isJsonPrimitive }?.asString ?: e.message()
        return HttpExceptionInfo(e, code, message)
    }

    companion object {
        private var httpHandlers: List<HttpExceptionHandler> = emptyList()

        fun setHttpHandlers(handlers: List<HttpExceptionHandler>) {
            httpHandlers = handlers
        }
    }
}
