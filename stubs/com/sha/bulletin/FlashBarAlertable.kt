// Stand-in for the com.sha.bulletin library (not served here): written from the app's callers.
package com.sha.bulletin

/**
 * Something that shows the user messages in a flash bar and a loading dialog.
 */
interface FlashBarAlertable {
    fun showErrorInFlashBar(message: String)

    fun showLoadingDialog()

    fun dismissLoadingDialogs()
}
