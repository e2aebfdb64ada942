package app.common.presentation.ui.view

import com.sha.bulletin.FlashBarAlertable

/**
 * A screen that shows its view model's requests: the loading dialog and the error messages.
 */
interface ViewInterface : FlashBarAlertable
