/*
 * Holds the decoded home reply: a nullable list of rows, each with its title, orientation, type,
 * key and cards.
 */
package com.galvitix.android.ui.homeScreen.models

/**
 * One home row: its title, type (FEATURED, CONTINUE_WATCHING, CATEGORY, ...) and cards.
 */
data class HomeListData(
    val category_name: String,
    val thumbnail_orientation: String?,
    val type: String?,
    val shows: List<HomeListShow>,
    val show_all_needed: Boolean,
    val key: String
)

data class HomeListResponseModel(val data: List<HomeListData>?)
