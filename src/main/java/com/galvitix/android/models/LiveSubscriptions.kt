package com.galvitix.android.models

data class LiveSubscriptions(val subscription_id: String?)
