package com.galvitix.android.models

/**
 * One subscription plan that unlocks a video.
 */
data class VideoSubscriptionModel(val subscription_id: String?, val subscription_name: String?)
