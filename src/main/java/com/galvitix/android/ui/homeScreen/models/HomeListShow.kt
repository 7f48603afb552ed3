/*
 * Holds one record of flat fields covering a show, its video, channel, magazine, news item and
 * event, plus nested NowPlaying and UpNext values, with no logic of its own.
 */
package com.galvitix.android.ui.homeScreen.models

/**
 * Only watchlist_flag and thumbnail_orientation are var. As constructor properties they feed the
 * generated equals, hashCode and copy, so changing either alters equality and the hash. type,
 * file, redirect_url and week through order are nullable, so reads of them need null handling.
 */
data class HomeListShow(
    val banner: String,
    val banner_portrait: String,
    val category_name: List<String>,
    val channel_id: Int,
    val magazine_id: Int,
    val channel_name: String,
    val duration_text: String,
    val is_free_video: Boolean,
    val is_locked: Boolean,
    val last_seen: String,
    val live_link: String,
    val logo: String,
    val logo_thumb: String,
    val main_type: String,
    val now_playing: NowPlaying,
    val rating: String,
    val schedule_date: String,
    val show_id: Int,
    val show_name: String,
    val event_id:String,
    val url: String,
    val single_video: Int,
    val synopsis: String,
    val type: String?,
    val up_next: UpNext,
    val vanity_url: String,
    val video_duration: Int,
    val video_duration_seconds: Int,
    val video_id: Int,
    val video_title: String,
    val watched_duration: Int,
    val watched_percentage: Int,
    var watchlist_flag: Int,
    val year: String,

    val file:String?,
    val redirect_url: String?,
    val news_id: Int,

    val week:String?,
    val description: String?,
    val thumbnail: String?,
    val thumbnail_350_200: String?,
    val starttime: String?,
    val endtime: String?,
    val order: Int?,

    var thumbnail_orientation: String
)
