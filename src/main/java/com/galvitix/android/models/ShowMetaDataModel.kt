package com.galvitix.android.models

import com.galvitix.android.ui.showdetailscreen.models.Subscriptions

/** The details of one show: metadata, seasons or videos, people, tags and the user's own state. */
data class ShowMetaDataModel(
    val showName: String? = null,
    val synopsis: String? = null,
    val our_take: String? = null,
    val logo: String? = null,
    val logoThumb: String? = null,
    val director: String? = null,
    val showCast: String? = null,
    val producer: String? = null,
    val resolution: String? = null,
    val rating: String? = null,
    val imdb_rating: String? = null,
    val number_of_rating: Int? = null,
    val audioLanguageName: String? = null,
    val single_video: String? = null,
    val teaser: String? = null,
    val teaserFlag: String? = null,
    val teaserStatusFlag: String? = null,
    val video_time: String? = null,
    val share_url: String? = null,
    val watchlistFlag: Int? = null,
    val likedFlag: Int? = null,
    val user_rating: Int? = null,
    val video_tags: List<String>? = null,
    val categoryDetailsModels: List<CategoryDetailsModel>? = null,
    val castDetailsModels: List<CastDetailsModel>? = null,
    val crewDetailsModels: List<CrewDetailsModel>? = null,
    val awardsDetailsModels: List<AwardsDetailsModel>? = null,
    val subscriptions: List<Subscriptions>? = null,
    val videos: List<ShowSeasonDetailsModel>? = null
)

data class CategoryDetailsModel(val category_name: String = "", val key: String? = null)

data class ShowMetaDataResponseModel(val data: ShowMetaDataModel?)
