package com.galvitix.android.ui.videoplayerscreen.models

/**
 * A comment node of comments/<videoId>; name and image come from the author's users node.
 */
data class Comment(
    val comment_text: String? = "",
    val created_at: Long? = 0L,
    var liked_users: Map<String, Int>? = null,
    var likes: Int? = 0,
    val user_id: Int? = 0,
    var reply_count: Int? = 0,
    var name: String? = "",
    var image: String? = "",
    var delete_status: Boolean = false,
    var deleted_at: Long? = 0L,
    var reported_users: Map<String, Int>? = null,
    var reported_count: Int = 0
)
