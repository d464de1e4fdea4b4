/*
 * Passes RemoteMessage bundles straight into CustomGCMService.onMessageReceived, with no Firebase
 * involved, and reads what the shadow NotificationManager recorded. message builds one fixed
 * price-rise bundle and varies only its sender. A message whose sender matches R.string.sender_id
 * posts exactly one notification on the "all" channel. Any other sender posts none.
 */
package com.velrarel.fantasyfootballfix.push_notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.velrarel.fantasyfootballfix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a message needs none of the app's start-up
class CustomGCMServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The shadow keeps every notification posted, so a test can count them and look them up by id.
     */
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    // Created without onCreate: its Hilt injection needs the app's component, and a message
    // touches none of the injected fields.
    private val service = Robolectric.buildService(CustomGCMService::class.java).get()

    private fun message(from: String) = RemoteMessage(Bundle().apply {
        putString("from", from)
        // The bundle's id "7" becomes the notification's id, which the first test uses to look it
        // up.
        putString("id", "7")
        putString("type", "price_rise")
        putString("title", "Price rise")
        putString("body", "Your midfielder rose by 0.1")
    })

    @Test
    fun aMessageFromTheAppsSenderPostsOneNotificationOnChannelAll() {
        service.onMessageReceived(message(context.getString(R.string.sender_id)))

        assertEquals(1, notifications.size())
        val notification = notifications.getNotification(7)
        assertEquals("all", notification.channelId)
        assertEquals("Price rise", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun aMessageFromAnotherSenderPostsNothing() {
        // Any sender other than R.string.sender_id; the shadow then records no notification at
        // all.
        service.onMessageReceived(message("999"))

        assertEquals(0, notifications.size())
    }
}
