/*
 * Carries a new comment's text, creation time and user id, all nullable.
 */
package com.galvitix.android.ui.videoplayerscreen.models

data class NewComment(
    val comment_text: String? = "",
    val created_at: Long? = 0L,
    val user_id: Int? = 0
)
