package com.galvitix.android.models

/** A show in a list of shows (similar shows). */
data class ShowDetailsModel(val showId: Int? = null, val showName: String? = null, val logo: String? = null, val logoThumb: String? = null)

data class ShowDetailsResponseModel(val data: List<ShowDetailsModel>?)
