/*
 * Robolectric tests of NotificationUtil.handleNotification. The first checks that a message with a
 * media URL posts one notification on the account channel. It must carry the title, the app icon
 * and the primary colour, and a tap must open the URL with ACTION_VIEW. The second checks that a
 * message without media still gets a tap intent.
 */
package com.fendenex.notifications.utils

import android.app.NotificationManager
import android.content.Intent
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.fendenex.app.AppTest
import com.fendenex.citizen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationUtilTest : AppTest() {

    @Test
    fun handleNotificationPostsOnTheAppChannelOpeningTheMediaUrl() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        // The channel must already exist before any notification is posted.
        assertNotNull(manager.getNotificationChannel(Constants.NOTIFICATION_ACCOUNT_ID))

        NotificationUtil.handleNotification(context, "Title", "Body", "https://example.org/news/1")

        // The call to single also asserts that exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(Constants.NOTIFICATION_ACCOUNT_ID, posted.channelId)
        assertEquals("Title", shadowOf(posted).contentTitle)
        assertEquals(R.mipmap.app_logo, posted.smallIcon.resId)
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), posted.color)
        // The PendingIntent's saved intent is the one that a tap would start.
        val target = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, target.action)
        assertEquals("https://example.org/news/1", target.dataString)
    }

    @Test
    fun aMessageWithoutMediaStillHasItsTapTarget() {
        val context = RuntimeEnvironment.getApplication()
        NotificationUtil.handleNotification(context, "Title", "Body", null)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The flags must equal FLAG_ACTIVITY_SINGLE_TOP exactly, so no other flag may be set on
        // the tap intent.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, shadowOf(posted.contentIntent).savedIntent.flags)
    }
}
