/*
 * Pairs a user id with an image string and a name, each mutable and defaulted.
 */
package com.galvitix.android.ui.videoplayerscreen.models

data class user_details(
    var user_id: Int? = 0,
    var image: String? = "",
    var name: String? = ""
)
