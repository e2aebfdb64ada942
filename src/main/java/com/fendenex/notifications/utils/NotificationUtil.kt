/*
 * Posts local notifications on one fixed channel: create registers the channel and
 * handleNotification builds and shows a notification. Icons and colour come from the resources in
 * LocalKoinContext, so DiInitializer.setupDi must run before the first notification is built.
 */
package com.fendenex.notifications.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.fendenex.notifications.NotificationResources
import com.fendenex.notifications.di.LocalKoinContext
import com.fendenex.notifications.utils.Constants.NOTIFICATION_ACCOUNT_DESCRIPTION
import com.fendenex.notifications.utils.Constants.NOTIFICATION_ACCOUNT_ID

object NotificationUtil {


    /**
     * Read on first use; if the resources are not set yet, the lateinit read throws, and because
     * lazy does not cache a failure, the next call tries again.
     */
    private val notificationResources: NotificationResources by lazy { LocalKoinContext.resources }
    /**
     * Needs API 26 or higher for NotificationChannel. Registering the same id again only updates
     * the channel's name, so repeated calls are harmless, but the channel must exist before notify
     * or the notification is dropped on API 26 and later.
     */
    fun create(context: Context) {
        val nm =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_ACCOUNT_ID,
                NOTIFICATION_ACCOUNT_DESCRIPTION, NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    fun handleNotification(
        context: Context,
        title: String,
        body: String,
        mediaUrl: String?
    ) {
        // Both branches use request code 0 without FLAG_UPDATE_CURRENT, so an intent that matches
        // an existing one reuses its PendingIntent. Different media URIs stay separate, because
        // data counts toward intent equality. FLAG_IMMUTABLE is required when targeting API 31 or
        // higher.
        val pendingIntent = if (mediaUrl.isNullOrBlank()) {
            PendingIntent.getActivity(
                context,
                0,
                Intent().addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // With a media URL, tapping the notification sends ACTION_VIEW for that URI, and the
            // system picks an app to open it.
            val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(mediaUrl)
            }
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        // BigTextStyle lets a long body expand past one line. On API 26 and later the channel's
        // importance governs sound and vibration, so the priority, vibrate and defaults settings
        // only matter on older devices.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            context, NOTIFICATION_ACCOUNT_ID
        )
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    notificationResources.largeIcon
                )
            )
            .setSmallIcon(notificationResources.smallIcon)
            .setVibrate(longArrayOf(1000, 1000))
            .setDefaults(Notification.DEFAULT_ALL)
            .setColor(
                ContextCompat.getColor(
                    context,
                    notificationResources.colorPrimary
                )
            )
            .setAutoCancel(true)
        // The id is the current time in milliseconds cut to its low 32 bits, so it can be
        // negative. Calls in different milliseconds each show a new notification, while two in the
        // same millisecond replace each other.
        NotificationManagerCompat.from(context)
        .notify(
            System.currentTimeMillis().toInt()/*notificationId */,
            builder.build()
        )
    }
}
