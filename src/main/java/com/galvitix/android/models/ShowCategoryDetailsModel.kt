package com.galvitix.android.models

/** A show of a category view. */
data class ShowCategoryDetailsModel(
    val show_id: Int?,
    val show_name: String?,
    val logo: String?,
    val logo_thumb: String?,
    val is_free_video: Boolean?,
    val is_locked: Boolean?,
    val schedule_date: String?,
    val vanity_url: String?
)

/** A category view: its banner, synopsis, thumbnail orientation and shows. */
data class ShowCategoryData(
    val orientation: String?,
    val banner: String?,
    val synopsis: String?,
    val shows: List<ShowCategoryDetailsModel>?
)

data class ShowCategoryResponseModel(val data: ShowCategoryData?)
