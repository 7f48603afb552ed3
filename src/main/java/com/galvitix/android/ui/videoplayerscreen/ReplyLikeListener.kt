/*
 * Firebase database listener that only writes debug log lines: one on each data change and one
 * when the read is cancelled, without inspecting the snapshot or the error.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ReplyLikeListener : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        Log.d("App logger remove", "added")
    }

    override fun onCancelled(error: DatabaseError) {
        Log.d("App logger remove", "failed")
    }
}
