/*
 * Robolectric tests of push messaging. A data message handed to TemplateMessagingService must post
 * a notification on a named channel. Tapping it starts NotificationManagerActivity, which removes
 * the notification, finishes itself, and starts the main activity, which opens the show named by
 * showid. A second test checks that a new push token is kept in SharedPreferenceUtility.
 */
package com.galvitix.android

import android.app.NotificationManager
import android.content.Context
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.notification.NotificationManagerActivity
import com.galvitix.android.common.notification.TemplateMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun pushMessagePostsNotificationWhoseTapOpensTheAppOnTheShow(): Unit = Backend().use {
        signInDemoUser()
        val service = Robolectric.buildService(TemplateMessagingService::class.java).create().get()
        // Only data fields are sent. showid is a string here and must arrive in the destination as
        // the Int argument showId.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("title", "New episode").addData("body", "The Northern Line is back").addData("showid", "101").build())

        // The service is expected to post with id 1032 on channel justwatchme.
        val notification = shadowOf(manager).getNotification(1032)
        assertEquals("justwatchme", notification.channelId)
        assertEquals("Galvitix notifications", manager.getNotificationChannel("justwatchme").name)
        // Sending the content PendingIntent records the started activity on the shadow
        // application, where the next line reads it.
        notification.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(NotificationManagerActivity::class.java.name, tap.component!!.className)

        // Builds the trampoline from the captured intent; setup() runs it through resume, so its
        // work happens before the asserts.
        val trampoline = Robolectric.buildActivity(NotificationManagerActivity::class.java, tap).setup().get()
        // After the trampoline runs, the posted notification must be gone.
        assertNull(shadowOf(manager).getNotification(1032))
        assertTrue(trampoline.isFinishing)
        val open = shadowOf(trampoline).nextStartedActivity
        // The app is launched with the intent the trampoline started, which is expected to carry
        // the show to open.
        val activity = launch(open).get()
        waitUntil { activity.nav.currentDestination?.id == R.id.showDetailsFragment }
        assertEquals(101, activity.nav.currentBackStackEntry!!.arguments!!.getInt("showId"))
    }

    @Test
    fun newPushTokenIsStored() {
        Robolectric.buildService(TemplateMessagingService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", SharedPreferenceUtility.fcmToken)
    }
}
