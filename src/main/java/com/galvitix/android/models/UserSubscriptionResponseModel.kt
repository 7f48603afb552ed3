package com.galvitix.android.models

data class UserSubscriptionResponseModel(
    val data: List<UserSubscriptionModel>?,
    val forcibleLogout: Boolean,
    val session_expired: Boolean
)
