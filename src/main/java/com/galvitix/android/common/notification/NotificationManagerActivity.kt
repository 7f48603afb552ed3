/*
 * A pass-through activity opened when the custom notification is tapped. It reads the videoid,
 * showid and eventid extras, forwards the first usable one to MainActivity, then cancels the
 * notification and finishes at once. The order of precedence is video, then show, then event. A
 * value is usable only if it is non-null, non-empty and not the text "null".
 */
package com.galvitix.android.common.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.galvitix.android.R
import com.galvitix.android.ui.MainActivity

class NotificationManagerActivity : Activity() {
    /**
     * Raw extras from the launching intent; each stays null when its extra is absent.
     */
    var videoid: String? = null
    var showid: String? = null
    var eventid: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoid = intent.getStringExtra("videoid")
        showid = intent.getStringExtra("showid")
        eventid = intent.getStringExtra("eventid")
        Log.v("FCMM", "" + videoid)
        Log.v("FCMM", "" + showid)
        Log.v("FCMM", "" + eventid)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mainIntent = Intent(this, MainActivity::class.java)
        // isFromNotification is set on every path, including the one where no id is forwarded.
        mainIntent.putExtra("isFromNotification", true)
        // The text "null" is rejected because TemplateMessagingService fills these extras with
        // toString() of possibly missing payload keys. For example, a payload carrying only showid
        // arrives with videoid "null", so this branch is skipped and the showid branch runs.
        if (videoid != null && videoid != "" && videoid != "null") {
            Log.v("FCM", videoid!!)
            mainIntent.putExtra("videoid", videoid)
            // Only the video branch forwards all three ids; the later branches forward just their
            // own.
            mainIntent.putExtra("showid", showid)
            mainIntent.putExtra("eventid", eventid)
            // CLEAR_TOP closes any activities above an existing MainActivity in its task before
            // the intent reaches it.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else if (showid != null && showid != "" && showid != "null") {
            Log.v("FCM", "no type")
            Log.v("FCM", showid!!)
            mainIntent.putExtra("showid", showid)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else if (eventid != null && eventid != "" && eventid != "null") {
            Log.v("FCM", "no type")
            Log.v("FCM", eventid!!)
            mainIntent.putExtra("eventid", eventid)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
        } else {
            Log.v("FCM", "no type")
            mainIntent.putExtra("", showid)
            startActivity(mainIntent)
        }
        // 1032 is the id TemplateMessagingService posts under, so the tapped notification is
        // removed. finish() comes last, so this activity leaves no screen of its own.
        manager.cancel(1032)
        finish()
    }
}
