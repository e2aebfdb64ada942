// Stand-in for the com.sha.coroutinerequester library (not served here): written from the app's callers.
package com.sha.coroutinerequester.exception.handler.http

import retrofit2.HttpException

/**
 * A failed request: the exception, its code (the body's status code, else the HTTP code) and its
 * message.
 */
class HttpExceptionInfo(val exception: HttpException, val code: Int, val message: String?)
