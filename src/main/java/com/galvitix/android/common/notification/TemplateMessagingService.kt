/*
 * Receives Firebase data messages, turns each into a notification with custom layouts, and stores
 * each new registration token. onMessageReceived ensures the channel exists and reads the title,
 * body, ids and optional image URL from the data map. It then fetches the image on the calling
 * thread and hands everything to openNotification, which fills small and expanded RemoteViews
 * coloured for the current night mode. A tap on either view opens NotificationManagerActivity with
 * the ids. Every message is posted under the same id, so each new one replaces the last.
 */
package com.galvitix.android.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.MainActivity
import java.io.IOException
import java.net.URL
import java.util.Random

class TemplateMessagingService : FirebaseMessagingService() {
    /**
     * Shared by every message this service instance handles and overwritten on each call.
     */
    var bitmap: Bitmap? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Runs before every post; creating a channel whose id already exists does not reset the
        // importance or other behaviour it already has.
        createNotificationChannel()
        // data[...] is null for a missing key, and toString() on null gives "null", so every value
        // here is a non-null String. For example, a message with no "videoid" key yields videoid
        // == "null".
        val title = remoteMessage.data["title"].toString()
        val description = remoteMessage.data["body"].toString()
        val showid = remoteMessage.data["showid"].toString()
        val videoid = remoteMessage.data["videoid"].toString()
        val eventid = remoteMessage.data["eventid"].toString()
        val imageUri = remoteMessage.data["image"].toString()
        // Both "null" (a missing key) and an empty string count as no image.
        if (imageUri != "null" && imageUri != "") {
            bitmap = getBitmapFromUrl(imageUri)
            openNotification(videoid, showid, eventid, bitmap, title, description, true)
        } else {
            // This result is never displayed, because hasImage is false and openNotification hides
            // the image views.
            bitmap = getBitmapFromUrl("")
            openNotification(videoid, showid, eventid, bitmap, title, description, false)
        }
    }

    /**
     * Fills both layouts with the same text, colours and click intent, and shows or hides their
     * image views according to hasImage.
     */
    private fun openNotification(
        videoid: String,
        showid: String,
        eventid: String,
        image: Bitmap?,
        title: String,
        description: String,
        hasImage: Boolean
    ) {
        val intent = Intent(this, NotificationManagerActivity::class.java)
        intent.putExtra("videoid", videoid)
        intent.putExtra("showid", showid)
        intent.putExtra("eventid", eventid)
        var resultPendingIntent: PendingIntent
        // The stack places MainActivity's declared parent activities ahead of the intent, so
        // pressing Back from the opened screen follows that chain.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(intent)
        // A random request code gives each message its own PendingIntent instead of matching an
        // earlier one with other extras; FLAG_IMMUTABLE keeps the extras fixed.
        resultPendingIntent =
            stackBuilder.getPendingIntent(Random().nextInt(), PendingIntent.FLAG_IMMUTABLE)
        // RemoteViews are inflated by the system from this package name and layout id, so they can
        // be changed only through setter calls like the ones below.
        val remoteViews = RemoteViews("com.galvitix.android", R.layout.notification_small)
        val expandedView = RemoteViews("com.galvitix.android", R.layout.notification_large)
        // UI_MODE_NIGHT_MASK isolates the night bits of uiMode. Text on both layouts is white when
        // the value is UI_MODE_NIGHT_YES and black in every other case.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            expandedView.setTextColor(R.id.tv_title, resources.getColor(R.color.colorWhite))
            expandedView.setTextColor(
                R.id.tv_description,
                resources.getColor(R.color.colorWhite)
            )
            remoteViews.setTextColor(R.id.tv_title, resources.getColor(R.color.colorWhite))
            remoteViews.setTextColor(
                R.id.tv_description,
                resources.getColor(R.color.colorWhite)
            )
        } else {
            // Night mode is not active on device.
            expandedView.setTextColor(R.id.tv_title, resources.getColor(R.color.black))
            expandedView.setTextColor(R.id.tv_description, resources.getColor(R.color.black))
            remoteViews.setTextColor(R.id.tv_title, resources.getColor(R.color.black))
            remoteViews.setTextColor(R.id.tv_description, resources.getColor(R.color.black))
        }
        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_description, description)
        expandedView.setTextViewText(R.id.tv_title, title)
        expandedView.setTextViewText(R.id.tv_description, description)
        // hasImage is true only when the data payload had a non-empty image value. The image views are
        // hidden otherwise, so the layout does not leave an empty slot.
        if (!hasImage) {
            expandedView.setViewVisibility(R.id.iv_bitmap, View.GONE)
            remoteViews.setViewVisibility(R.id.iv_small_notification, View.GONE)
        } else {
            expandedView.setViewVisibility(R.id.iv_bitmap, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.iv_small_notification, View.VISIBLE)
            expandedView.setImageViewBitmap(R.id.iv_bitmap, image)
            remoteViews.setImageViewBitmap(R.id.iv_small_notification, image)
        }
        // The rl_parent view in each layout gets the same PendingIntent that is set as the content
        // intent below, so a tap anywhere launches the same intent.
        remoteViews.setOnClickPendingIntent(R.id.rl_parent, resultPendingIntent)
        expandedView.setOnClickPendingIntent(R.id.rl_parent, resultPendingIntent)
        // DecoratedCustomViewStyle places the two custom views inside the system's standard
        // notification frame; the first is used collapsed and the second expanded.
        val notification =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_logo_main)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(expandedView)
                .setColorized(true)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setContentIntent(resultPendingIntent)
                .build()
        // The fixed id 1032 makes each message replace the previous notification, and
        // NotificationManagerActivity cancels by that same id.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.notify(1032, notification)
    }

    /**
     * Downloads and decodes the image on the calling thread. If the stream opens but cannot be
     * decoded, the placeholder drawable is rendered as a bitmap instead. An IOException, including
     * MalformedURLException for an unparsable URL, is caught and leaves the result null.
     */
    fun getBitmapFromUrl(imageUrl: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val url = URL(imageUrl)
            // use closes the stream whether decoding returns or throws.
            bitmap = url.openStream().use {
                BitmapFactory.decodeStream(it)
            }
            if (bitmap == null) {
                bitmap =
                    drawableToBitmap(ContextCompat.getDrawable(this, R.drawable.ic_placeholder))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            // IMPORTANCE_HIGH lets this channel's notifications make sound and appear as heads-up
            // notifications.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
// Register the channel with the system; you can't change the importance
// or other notification behaviors after this
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only stored here; nothing in this method sends it anywhere.
        SharedPreferenceUtility.setFcmToken(token)
    }

    companion object {
        private const val TAG = "TemplateMessagingService"
        /**
         * The same id serves both createNotificationChannel and the builder, so notifications land
         * in the channel created above.
         */
        private const val CHANNEL_ID = "justwatchme"
        /**
         * Returns a BitmapDrawable's own bitmap when it has one. Any other drawable is drawn onto
         * a new ARGB_8888 bitmap of its intrinsic size. A drawable that reports no intrinsic size,
         * such as -1 for a plain colour, gets a 1x1 bitmap. A null drawable throws
         * NullPointerException at the !!.
         */
        fun drawableToBitmap(drawable: Drawable?): Bitmap {
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap != null) {
                    return drawable.bitmap
                }
            }
            val bitmap = if (drawable!!.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(
                    1,
                    1,
                    Bitmap.Config.ARGB_8888
                ) // Single color bitmap will be created of 1x1 pixel
            } else {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }
            val canvas = Canvas(bitmap)
            // Bounds are set to the full canvas so draw() fills the new bitmap rather than using
            // whatever bounds the drawable had before.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
