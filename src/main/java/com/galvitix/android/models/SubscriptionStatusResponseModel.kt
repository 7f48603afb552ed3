package com.galvitix.android.models

data class SubscriptionStatusResponseModel(val data: List<SubscriptionStatus>?)

data class SubscriptionStatus(val subscription_status: Boolean?, val products_id: String?, val product_id: String?)
