/*
 * Turns Firebase push messages from the app's own sender into system notifications, and passes
 * refreshed tokens on for logged-in users. onMessageReceived reads id, type, title, body and url
 * from the data map and matches type against NotificationType values. It then picks an icon and
 * accent color per type and hands everything to NotificationHelper.sendNotification. Types without
 * their own branch, including unknown or missing ones, get the app icon and NotificationHelper's
 * default color.
 */
package com.velrarel.fantasyfootballfix.push_notifications

import android.app.NotificationManager
import android.content.Context
import com.velrarel.fantasyfootballfix.R
import com.google.firebase.messaging.RemoteMessage
import app.extensions.getCompatColor
import fcm.FcmUtils
import io.realm.Realm
import javax.inject.Inject
import timber.log.Timber
import app.pricing.PreferenceStore

class CustomGCMService : HiltCustomGCMServiceBase() {

    @Inject
    lateinit var realm: Realm

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var fcmUtils: FcmUtils

    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from
        Timber.d("Sender id: %s", from)
        val data = message.data

        // Only messages from the app's own sender are shown as notifications
        if (from == getString(R.string.sender_id)) {
            // The payload must carry a numeric id and a title: a missing key fails the !! and a
            // non-numeric id makes toInt throw. The id also becomes the notification id and
            // PendingIntent request code, so a repeated id replaces the notification already
            // shown.
            val notificationId = data["id"]!!.toInt()
            // A missing or unrecognised type string gives null, which lands in the else branch
            // below.
            val type = NotificationType.entries.firstOrNull { it.value == data["type"] }
            val title = data["title"]!!
            // body and url may be absent; a null url makes a tap open MainActivity instead of a
            // link.
            val body = data["body"]
            val url = data["url"]

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // ELITE, BLOG, LINEUP and CLEAN_SHEET have no branch of their own, so they fall
            // through to else and get the app icon.
            when (type) {
                NotificationType.GOAL -> NotificationHelper.sendNotification(
                    this,
                    notificationManager,
                    notificationId,
                    title = title,
                    body = body,
                    icon = R.drawable.ic_goal_24,
                    color = getCompatColor(R.color.fff_event_icon_goal),
                    url = url
                )
                NotificationType.ASSIST -> NotificationHelper.sendNotification(
                    this,
                    notificationManager,
                    notificationId,
                    title = title,
                    body = body,
                    icon = R.drawable.ic_assist_24,
                    color = getCompatColor(R.color.fff_event_icon_assist),
                    url = url
                )
                // FULL_TIME passes no color, so it gets sendNotification's default dark blue
                // accent.
                NotificationType.FULL_TIME -> NotificationHelper.sendNotification(
                    this,
                    notificationManager,
                    notificationId,
                    title = title,
                    body = body,
                    icon = R.drawable.ic_full_time_24,
                    url = url
                )
                NotificationType.PRICE_RISE -> NotificationHelper.sendNotification(
                    this,
                    notificationManager,
                    notificationId,
                    title = title,
                    body = body,
                    icon = R.drawable.ic_price_rise_24,
                    color = getCompatColor(R.color.fff_bright_green),
                    url = url
                )
                NotificationType.PRICE_FALL -> NotificationHelper.sendNotification(
                    this,
                    notificationManager,
                    notificationId,
                    title = title,
                    body = body,
                    icon = R.drawable.ic_price_fall_24,
                    color = getCompatColor(R.color.fff_bright_red),
                    url = url
                )
                else -> NotificationHelper.sendNotification(
                    this,
                    notificationManager,
                    notificationId,
                    title = title,
                    body = body,
                    icon = R.drawable.ic_icon,
                    url = url
                )
            }

            Timber.apply {
                d("From: $from")
                d("Id: $notificationId")
                d("Type: $type")
                d("Title: $title")
                d("Body: $body")
                d("Url: $url")
            }
        }
    }

    /**
     * Called when Firebase issues a new token. The token is passed on only while the stored
     * logged_in flag is true, so nothing is registered here for logged-out users.
     */
    override fun onNewToken(token: String) {
        if (prefs.getBoolean("logged_in", false)) {
            fcmUtils.registerToken(token, true)
        }
    }

}
