package com.galvitix.android.models

data class UserRatingResponseModel(val rating: Int?)

data class LikeDislikeResponseModel(val likedFlag: Int?, val likes: Int?)
