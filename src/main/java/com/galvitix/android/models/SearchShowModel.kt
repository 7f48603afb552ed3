package com.galvitix.android.models

/** The search request body. */
data class SearchShowKeyWordModel(val keyword: String?)

/** The search reply: msg is "true" on success; data holds one group per result type. */
data class SearchShowModel(val msg: String?, val data: List<ShowSearchModel>?)

/**
 * One search group (type, categoryName and its shows) or, when type is null, one flat result
 * (a show, or a video when videoId is set).
 */
data class ShowSearchModel(
    val type: String?,
    val categoryName: String?,
    val videoId: Int?,
    val showId: String?,
    val showName: String?,
    val videoTitle: String?,
    val shows: List<Shows>?
)
