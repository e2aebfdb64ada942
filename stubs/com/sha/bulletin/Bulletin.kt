// Stand-in for the com.sha.bulletin library (not served here): written from the app's callers.
package com.sha.bulletin

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.util.WeakHashMap

/**
 * The flash bar (a message strip over the top of the activity's content that hides itself after a
 * few seconds) and one loading dialog per activity.
 */
object Bulletin {
    const val FLASH_BAR_TAG = "flash_bar"
    private const val SHOWN_MILLIS = 4000L
    private val loadings = WeakHashMap<Activity, Dialog>()

    fun showFlashBar(activity: Activity, message: String) {
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val bar = content.findViewWithTag<TextView>(FLASH_BAR_TAG) ?: TextView(activity).apply {
            tag = FLASH_BAR_TAG
            setBackgroundColor(Color.rgb(0xB0, 0x00, 0x20))
            setTextColor(Color.WHITE)
            setPadding(32, 48, 32, 32)
            content.addView(this, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        }
        bar.text = message
        bar.bringToFront()
        bar.removeCallbacks(null)
        bar.postDelayed({ content.removeView(bar) }, SHOWN_MILLIS)
    }

    fun showLoading(activity: Activity) {
        if (activity.isFinishing || loadings[activity]?.isShowing == true) return
        loadings[activity] = Dialog(activity).apply {
            setCancelable(false)
            setContentView(ProgressBar(activity))
            show()
        }
    }

    fun dismissLoading(activity: Activity) {
        loadings.remove(activity)?.dismiss()
    }
}
