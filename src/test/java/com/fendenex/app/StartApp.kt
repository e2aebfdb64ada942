/*
 * Launches the app through the shared test base, waits for the splash fragment and then for its
 * start button to become visible, and lets one more second of looper time run before capturing.
 * The capture draws the window's decor view into a bitmap and walks the view tree for shown,
 * non-blank texts.
 */
package com.fendenex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fendenex.app.ui.splash.SplashFragment
import com.fendenex.citizen.databinding.FragmentSplashBinding
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stub backend, then App and MainActivity as the system starts
 * them; once the splash has ended, what the screen shows is saved under target/start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = launch()
        val splash = activity.waitForScreen<SplashFragment>()
        val binding = splash.binding as FragmentSplashBinding
        waitUntil("the end of the splash") { binding.btnStart.visibility == View.VISIBLE }
        idle(1000)

        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "screen.txt").writeText(visibleTexts(root).joinToString("\n"))
        println("Screen saved in ${dir.absolutePath}: screen.png, screen.txt")
    }

    /**
     * Walks depth-first in child order. isShown is false when the view or any ancestor is hidden,
     * so a hidden group drops its whole subtree. Buttons are TextViews, so their labels are listed
     * too.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
