package app.common.core.app

import android.app.Application
import android.content.Context

/**
 * The application base: keeps the application context for code that has no other context.
 */
open class CoreApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
