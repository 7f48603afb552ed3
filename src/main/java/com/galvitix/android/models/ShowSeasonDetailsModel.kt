package com.galvitix.android.models

/** A season of a show with its episodes, or (single-video shows) one video of the show. */
data class ShowSeasonDetailsModel(
    val season: String? = null,
    val videoId: Int = 0,
    val videoTitle: String = "",
    val thumbnail: String? = null,
    val free_video: Boolean? = null,
    val videos: List<ShowVideoDetailsModel> = emptyList()
)

/** An episode of a season. */
data class ShowVideoDetailsModel(
    val videoId: Int = 0,
    val videoTitle: String = "",
    val videoDescription: String? = null,
    val season: String? = null,
    val free_video: Boolean? = null,
    val is_free_video: Boolean? = null,
    val is_locked: Boolean? = null,
    val duration_text: String? = null,
    val thumbnail: String? = null,
    val thumbnail_350_200: String? = null,
    val watched_duration: Int? = null
)
