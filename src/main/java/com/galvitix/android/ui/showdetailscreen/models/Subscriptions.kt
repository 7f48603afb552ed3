package com.galvitix.android.ui.showdetailscreen.models

/** A subscription plan that unlocks a show, with its display text. */
data class Subscriptions(val subscription_id: Int? = null, val subscription_text: String = "")
