/*
 * Handles a choice from the report bottom sheet for the comment at adapterPosition. "copy" puts
 * the comment text on the clipboard and "close" does nothing. "report" adds the current user to
 * the comment's reported_users map and raises reported_count under comments/videoId/commentId, but
 * turns away a second report from the same user.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.util.Log
import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.videoplayerscreen.adapter.ReportBottomSheet

/**
 * adapterPosition indexes both commentsVideo and comment_ids, so the two lists must stay aligned.
 */
internal class ReportItemClickListener(private val fragment: VideoPlayerFragment, private val adapterPosition: Int) : ReportBottomSheet.ItemClickListener {
  
  override fun onItemClick(itemData: Any) {
    when (itemData) {
      //if the item clicked is "copy" ,copy comment to clipboard
      "copy" -> {
        this.fragment.copyToClipboard(this.fragment.context!!, this.fragment.commentsVideo[adapterPosition].comment_text.toString())
      }
      "report" -> {
        
        // Starts empty, so a comment that was never reported gets a fresh map.
        var reportedUsers: MutableMap<String, Int> = LinkedHashMap<String, Int>()
        
        val id = SharedPreferenceUtility.getUserId().toString()
        this.fragment.commentsVideo[adapterPosition].reported_users?.let {
          reportedUsers = it.toMutableMap()
        }
        
        if (reportedUsers.containsKey(id)) {
          Toast.makeText(this.fragment.context, "Already reported!", Toast.LENGTH_SHORT).show()
        } else {
          // The value is only a marker; it is the presence of the user id that blocks repeat
          // reports.
          reportedUsers[id] = 1
          
          val database: FirebaseDatabase = FirebaseDatabase.getInstance()
          //firebase reference to "comments/videoId/commentId"
          
          val databaseReport: DatabaseReference = database.getReference("comments").child(
            this.fragment.videoId.toString()
          ).child(this.fragment.comment_ids[adapterPosition])
          
          // The count comes from the locally held comment, e.g. 2 becomes 3, and is not read back
          // from the database first.
          val reportedValue = this.fragment.commentsVideo[adapterPosition].reported_count + 1
          
          databaseReport.child("reported_users").setValue(reportedUsers)
          
          databaseReport.child("reported_count").setValue(reportedValue)
          
          // This one-time read of the comment node shows the "Comment reported!" toast; a
          // cancelled read only logs.
          databaseReport.addListenerForSingleValueEvent(object : ValueEventListener {
            /*on data change*/
            override fun onDataChange(snapshot: DataSnapshot) {
              Log.d("remove", "added")
              Toast.makeText(this@ReportItemClickListener.fragment.context, "Comment reported!", Toast.LENGTH_SHORT).show()
              
            }
            
            /*error handling*/
            override fun onCancelled(error: DatabaseError) {
              Log.d("remove", "failed")
            }
            
          })
        }
        
      }
      "close" -> {}
    }
  }
}
