// Stand-in for the com.sha.coroutinerequester library (not served here): written from the app's callers.
package com.sha.coroutinerequester

/**
 * How one request is run: whether the loading dialog shows, and an error handler that answers
 * whether it handled the failure.
 */
class RequestOptions(
    val showLoading: Boolean = true,
    val onError: ((Throwable) -> Boolean)? = null
) {
    class Builder {
        private var showLoading = true
        private var onError: ((Throwable) -> Boolean)? = null

        fun showLoading(show: Boolean) = apply { showLoading = show }

        fun onError(handler: (Throwable) -> Boolean) = apply { onError = handler }

        fun build() = RequestOptions(showLoading, onError)
    }
}
