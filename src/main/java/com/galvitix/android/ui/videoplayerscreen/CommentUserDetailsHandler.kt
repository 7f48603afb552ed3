/*
 * Callback that copies a user's name and image from a database snapshot onto a comment, then
 * refreshes the fragment's comments list so they show. A missing child sets its field to null.
 */
package com.galvitix.android.ui.videoplayerscreen

import com.google.firebase.database.DataSnapshot
import com.galvitix.android.ui.videoplayerscreen.models.Comment

internal class CommentUserDetailsHandler(private val comment: Comment, private val fragment: VideoPlayerFragment) : (DataSnapshot) -> Unit {
  
  override fun invoke(dataSnapshot: DataSnapshot) {
    comment.name = dataSnapshot.child("name").getValue(
        String::class.java
      )
    comment.image = dataSnapshot.child("image").getValue(
        String::class.java
      )
    fragment.commentsAdapter?.notifyDataSetChanged()
  }
}
