/*
 * Callback that fills a reply's image and name from the children of a user snapshot, then
 * refreshes the fragment's reply list. Children that are absent leave those fields null.
 */
package com.galvitix.android.ui.videoplayerscreen

import com.google.firebase.database.DataSnapshot
import com.galvitix.android.ui.videoplayerscreen.models.Reply

internal class ReplyUserDetailsHandler(private val reply: Reply, private val fragment: VideoPlayerFragment) : (DataSnapshot) -> Unit {
    override fun invoke(dataSnapshot: DataSnapshot) {
        reply.image = dataSnapshot.child(
          "image"
        ).getValue(
          String::class.java
        )
        reply.name = dataSnapshot.child(
          "name"
        ).getValue(
          String::class.java
        )
        fragment.replyAdapter?.notifyDataSetChanged()
    }
}
