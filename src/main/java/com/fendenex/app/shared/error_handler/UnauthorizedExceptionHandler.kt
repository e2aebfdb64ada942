package com.fendenex.app.shared.error_handler

import android.content.Context
import android.content.Intent
import app.common.core.app.CoreApp
import app.common.data.pref.SharedPref
import com.fendenex.app.ui.main.MainActivity
import com.sha.coroutinerequester.exception.handler.http.HttpExceptionHandler
import com.sha.coroutinerequester.exception.handler.http.HttpExceptionInfo

/**
 * Handles unauthorized responses from the server.
 * **/
class UnauthorizedExceptionHandler : HttpExceptionHandler() {

    /**
     * Clears the stored token and restarts [MainActivity] in a new task.
     * **/
    override fun handle(info: HttpExceptionInfo) {
        // The token and the login flag are cleared before the restart, so MainActivity starts
        // signed out (the start reads both).
        SharedPref.instance.token = null
        SharedPref.instance.loginHome = false
        val context: Context = CoreApp.context
        val intent = Intent(context, MainActivity::class.java)
        // CoreApp.context need not be an Activity, and starting an activity outside an Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Error codes handled by [handle].
     * **/
    override fun supportedErrors(): List<Int> {
        return listOf(
           4500
        )
    }

}
