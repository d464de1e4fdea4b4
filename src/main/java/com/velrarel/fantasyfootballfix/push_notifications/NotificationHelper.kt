/*
 * Builds and posts the app's push notifications. sendNotification assembles an expandable
 * notification whose tap fires a PendingIntent from createPendingIntent, then posts it under the
 * caller's id. All notifications share one group key, and channel, accent color and url fall back
 * to defaults when omitted.
 */
package com.velrarel.fantasyfootballfix.push_notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import app.extensions.getCompatColor

object NotificationHelper {
    // Opens the given URL if there is one, otherwise the main screen
    private fun createPendingIntent(notificationId: Int, context: Context, url: String?): PendingIntent {
        val intent = if (url != null)
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        else
            Intent(context, MainActivity::class.java)
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("com.fixsportsstats.fantasyfootballfix.notificationId", notificationId)
        // The request code is the notification's id, so each notification keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT only refreshes the extras of a repeated id.
        return PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * channelId defaults to "all"; on Android 8 and later a channel with that id must already
     * exist, or the notification is not shown.
     */
    fun sendNotification(
        context: Context,
        notificationManager: NotificationManager,
        notificationId: Int,
        channelId: String = "all",
        title: String,
        body: String?,
        @DrawableRes icon: Int,
        @ColorInt color: Int = context.getCompatColor(R.color.fff_dark_blue),
        url: String? = null
    ) {
        // BigTextStyle lets a long body expand beyond the single collapsed line; a null body
        // leaves the text empty.
        val notification: Notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(color)
            .setContentIntent(createPendingIntent(notificationId, context, url))
            .setGroup("com.fixsportsstats.fantasyfootballfix.notifications")
            .build()

        // Posting with an id that is already on screen updates that notification in place instead
        // of adding a second one.
        notificationManager.notify(notificationId, notification)
    }
}
