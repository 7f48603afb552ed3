package com.galvitix.android.models

/** A cast member, crew member or award of a show. */
data class CastDetailsModel(val name: String? = null, val role: String? = null, val image: String = "")

data class CrewDetailsModel(val name: String? = null, val role: String? = null, val image: String = "")

data class AwardsDetailsModel(val id: Int? = null, val award_name: String? = null)
