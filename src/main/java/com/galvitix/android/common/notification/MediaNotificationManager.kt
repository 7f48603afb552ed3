/*
 * Builds a media-playback notification with play/pause, previous and next buttons, each sending a
 * media-button intent through MediaButtonReceiver, and a MediaStyle tied to the given
 * MediaSessionCompat's token. The caller passes the session and text and gets back a built
 * Notification; this class neither posts it nor creates the channel it names.
 */
package com.galvitix.android.common.notification

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.galvitix.android.R

class MediaNotificationManager(private val context: Context) {

    /**
     * Each call starts a fresh builder, so repeated calls share nothing but the context and
     * channel id.
     */
    fun buildNotification(
        mediaSession: MediaSessionCompat,
        title: String,
        subtitle: String,
        bitmap: Bitmap?
    ): Notification {
        // The controller supplies only sessionActivity, which may be null; it is used below as the
        // intent run when the notification body is tapped.
        val controller = mediaSession.controller
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(subtitle)

        // The order of the addAction calls fixes the indices: play/pause is 0, previous is 1 and
        // next is 2, the indices that setShowActionsInCompactView lists below.
        notificationBuilder.addAction(
            NotificationCompat.Action(
                R.drawable.media3_notification_pause,
                context.getString(R.string.pause),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
            )
        )
        notificationBuilder.addAction(
            NotificationCompat.Action(
                R.drawable.media3_notification_seek_back,
                context.getString(R.string.previous),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                )
            )
        )
        notificationBuilder.addAction(
            NotificationCompat.Action(
                R.drawable.media3_notification_seek_forward,
                context.getString(R.string.next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                )
            )
        )

        // Take advantage of MediaStyle features
        val mediaStyle = MediaStyle()
            .setMediaSession(mediaSession.sessionToken)
            .setShowActionsInCompactView(0, 1, 2) // To show in compact view
        // Giving MediaStyle the session token lets the system treat this notification as that
        // session's media controls.
        notificationBuilder.setStyle(mediaStyle)

        // Set the small icon
        notificationBuilder.setSmallIcon(R.drawable.icon_logo_main)
        // Set Notification content information
        notificationBuilder.setContentIntent(controller.sessionActivity)
        // VISIBILITY_PUBLIC shows the full title and text even on a secure lock screen.
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        return notificationBuilder.build()
    }

    companion object {
        /**
         * On API 26 and later, a notification posted under a channel id that has not been created
         * is not shown.
         */
        private const val CHANNEL_ID = "channel_id"
    }
}
