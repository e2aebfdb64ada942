/*
 * Declares a color int and two icon resource ids for an implementer to provide.
 */
package com.fendenex.notifications

import androidx.annotation.ColorInt
import androidx.annotation.IdRes

interface NotificationResources {

    @get:ColorInt
    val colorPrimary: Int

    @get:IdRes
    val largeIcon: Int

    @get:IdRes
    val smallIcon: Int
}
