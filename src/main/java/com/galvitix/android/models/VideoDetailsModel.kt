package com.galvitix.android.models

/**
 * One video as the selected-video endpoint answers it; premium_flag 1 means it needs a subscription.
 */
data class VideoDetailsModel(
    val video_id: Int?,
    val video_title: String?,
    val video_description: String?,
    val video_url: String?,
    val video_time: Int?,
    val premium_flag: Int?,
    val payper_flag: Int?,
    val rental_flag: Int?,
    val should_chromecast: Boolean?,
    val video_tags: List<String>?,
    val castDetailsModels: List<CastDetailsModel>?,
    val files: List<FileModel>?
)
