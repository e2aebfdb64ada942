// Stand-in for the com.sha.coroutinerequester library (not served here): written from the app's callers.
package com.sha.coroutinerequester

/**
 * What a request shows: its loading state and the message of a failure nobody handled.
 */
interface Presentable {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
}
