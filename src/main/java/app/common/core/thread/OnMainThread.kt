/*
 * Queues the callback on the main looper; it never runs synchronously, even on the main thread.
 */
package app.common.core.thread

import android.os.Handler
import android.os.Looper

fun onMainThread(handler: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        handler.invoke()
    }
}
