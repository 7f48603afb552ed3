package com.galvitix.android.models

data class UserSubscriptionModel(val sub_id: Int?, val subscription_type_name: String?)
