package com.galvitix.android.models

data class VideoSubscriptionResponseModel(val data: List<VideoSubscriptionModel>?)
