package com.galvitix.android.ui.magazine.model

/**
 * A magazine: its PDF is downloaded from url.
 */
data class MagazineModel(
    val magazine_id: Int?,
    val name: String?,
    val url: String?,
    val image: String?,
    val description: String?
)
