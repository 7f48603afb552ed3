package com.galvitix.android.ui.videoplayerscreen

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/*logs the result of a like click update*/
internal class CommentLikeListener : ValueEventListener {
    /*on data change*/
    override fun onDataChange(snapshot: DataSnapshot) {
        // Both callbacks only log under the tag "remove" and ignore the snapshot.
        Log.d("remove", "added")
    }
  
    /*error handling*/
    override fun onCancelled(error: DatabaseError) {
        Log.d("remove", "failed")
    }
}
