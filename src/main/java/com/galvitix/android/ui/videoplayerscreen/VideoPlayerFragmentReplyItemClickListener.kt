/*
 * Handles the action picked in the report bottom sheet for one reply, identified by its position
 * in the fragment's lists. "copy" puts the reply text on the clipboard. "report" adds the current
 * user to the reply's reported_users map in the Realtime Database and increments reported_count,
 * unless that user is already listed. "close" and any other value do nothing. The position must
 * refer to the same reply in both replyList and replyIdList.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.widget.Toast
import com.google.firebase.database.FirebaseDatabase
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.videoplayerscreen.adapter.ReportBottomSheet

class VideoPlayerFragmentReplyItemClickListener(  private val fragment: VideoPlayerFragment, private val adapterPosition: Int): ReportBottomSheet.ItemClickListener {

    override fun onItemClick(data: Any) {

        when (data) {
            "close" -> {



            }
            "copy" -> {
                // The !! on context throws if the fragment is no longer attached.
                fragment.copyToClipboard(
                    fragment.context!!,
                    fragment.replyList[adapterPosition].comment_text.toString()
                )

            }
            "report" -> {
                // Starting from an empty map means a reply that was never reported gets a new map.
                var userIds = mutableMapOf<String,Int> ()
                val userID = SharedPreferenceUtility.userId.toString()
                if (fragment.replyList[adapterPosition].reported_users != null){
                    fragment.replyList[adapterPosition].reported_users?.let { users ->
                        userIds = users.toMutableMap()

                    }
                }
                if (userIds.containsKey(userID)) {
                    Toast.makeText(fragment.context, "Already reported!", Toast.LENGTH_SHORT).show()
                }else {
                    // The value 1 only marks presence; only the keys are checked for duplicates.
                    userIds[userID] = 1

                    val database = FirebaseDatabase.getInstance()
                    // The resulting path is comments, then the video id, then the selected comment
                    // id, then replies, then this reply's id.
                    val myRef =
                        database.getReference("comments").child(fragment.videoId.toString())
                            .child(fragment.selectedCommentID).child("replies")
                            .child(fragment.replyIdList[adapterPosition])
                    // The count comes from the local copy rather than the server, so a reply held
                    // locally with a count of 2 is written as 3.
                    val reportNum = (fragment.replyList[adapterPosition].reported_count + 1)



                    myRef.child("reported_users").setValue(userIds)
                    myRef.child("reported_count")
                        .setValue(reportNum)

                    // A one-shot read of the reply node triggers the reported listener, which
                    // confirms the report to the user.
                    myRef.addListenerForSingleValueEvent(VideoPlayerFragmentReportedListener(fragment) )
                }


            }

        }
    }
}
