/*
 * Sets up process-wide state when the app starts. It opens the preference store first, then tracks
 * which activity is in front through lifecycle callbacks, then asks Firebase Messaging for the
 * push token and writes it to the preferences when it arrives. The companion object is a set of
 * static fields that screens read and write directly for the life of the process. Only appToken is
 * backed by the preference store; every other field is lost when the process ends. Java callers
 * use the explicit get and set functions, which is why the property accessors carry renamed JVM
 * names.
 */
package com.galvitix.android.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.galvitix.android.models.Shows
import com.galvitix.android.models.VideoSubscriptionModel
import com.galvitix.android.ui.language_selection.model.Languages
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Application entry: opens the stored preferences, keeps the current activity and fetches the
 * FCM token. The companion holds the state shared across screens for one run.
 */
class TemplateApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before any activity exists, so getCurrentContext returns the Application itself
        // until the first activity is created.
        currentContext = this
        // Must run before anything touches SharedPreferenceUtility, including the appToken
        // property and the FCM listener below.
        SharedPreferenceUtility.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = setCurrent(activity)
            override fun onActivityResumed(activity: Activity) = setCurrent(activity)
            override fun onActivityDestroyed(activity: Activity) {
                // The identity check keeps a newer activity in place. When A starts B and A is
                // destroyed later, currentActivity already points at B and stays there.
                if (currentActivity === activity) currentActivity = null
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // Without a FirebaseApp (no google-services config) getInstance throws; the token stays as stored.
        try {
            // The listener runs later, and only on success; a failed task leaves fcmToken
            // unchanged.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { SharedPreferenceUtility.fcmToken = it }
        } catch (e: IllegalStateException) {
            Log.w("TemplateApplication", "FCM token unavailable: ${e.message}")
        }
    }

    private fun setCurrent(activity: Activity) {
        currentActivity = activity
        currentContext = activity
    }

    companion object {
        /**
         * The renamed accessors keep the property's JVM getter and setter from clashing with
         * getCurrentContext below, which would otherwise have the same JVM signature.
         */
        @get:JvmName("currentContext_") @set:JvmName("currentContext_") var currentContext: Context? = null
        fun getCurrentContext() = currentContext
        @get:JvmName("currentActivity_") @set:JvmName("currentActivity_") var currentActivity: Activity? = null
        fun getCurrentActivity() = currentActivity

        @get:JvmName("sub_id_") @set:JvmName("sub_id_") var sub_id: MutableList<String> = ArrayList()
        fun getSub_id() = sub_id
        fun setSub_id(value: MutableList<String>) { sub_id = value }
        var sub_name: MutableList<String?> = ArrayList()
        @get:JvmName("sub_id_2_") var sub_id_2: List<String>? = ArrayList()
        fun getSub_id_2() = sub_id_2
        private var videoSubscriptionModelList: MutableList<VideoSubscriptionModel> = ArrayList()
        fun getVideoSubscriptionModelList() = videoSubscriptionModelList
        fun setVideoSubscriptionModelList(value: MutableList<VideoSubscriptionModel>) { videoSubscriptionModelList = value }
        var isNewSubscriber = false

        /** The session token, kept with SharedPreferenceUtility's so that every request sends the latest. */
        var appToken: String?
            get() = SharedPreferenceUtility.getToken()
            set(value) = SharedPreferenceUtility.setToken(value)

        var affiliatelink = ""
        @get:JvmName("affiliateValue_") @set:JvmName("affiliateValue_") var affiliateValue: String? = ""
        fun setAffiliateValue(value: String?) { affiliateValue = value }
        var pageContext: String? = ""
        var applaunch = false
        var redirect = ""
        var videoList: List<Shows> = ArrayList()
        private var audioLanguage: String? = null
        fun setAudio_language(value: String?) { audioLanguage = value }
        private var languages: List<Languages>? = null
        fun setlanguages(value: List<Languages>?) { languages = value }
        fun getlanguages() = languages
    }
}
