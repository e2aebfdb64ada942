package com.fendenex.app.shared.error_handler

import com.sha.coroutinerequester.CoroutineRequester

/**
 * Installs the HTTP handlers that CoroutineRequester uses; currently only
 * UnauthorizedExceptionHandler.
 */
object AppRequesterSetup {

    /**
     * set up requester setting
     * **/
    fun setup() {
        /* you apply your HttpExceptionHandlers */
        CoroutineRequester.setHttpHandlers(listOf(UnauthorizedExceptionHandler()))
    }

}
