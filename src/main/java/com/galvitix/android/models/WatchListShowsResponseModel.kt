package com.galvitix.android.models

data class WatchListShowsResponseModel(val watchlist_flag: Int?, val message: String?)
