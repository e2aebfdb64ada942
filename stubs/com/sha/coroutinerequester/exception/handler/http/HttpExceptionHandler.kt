// Stand-in for the com.sha.coroutinerequester library (not served here): written from the app's callers.
package com.sha.coroutinerequester.exception.handler.http

/**
 * Handles the failed requests whose code is one of [supportedErrors].
 */
abstract class HttpExceptionHandler {
    abstract fun handle(info: HttpExceptionInfo)
    abstract fun supportedErrors(): List<Int>
}
