/*
 * Confirms a reply report: when the read of the reported reply node returns, it logs and shows a
 * "Comment reported!" toast, while a cancelled read only logs.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.util.Log
import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class VideoPlayerFragmentReportedListener(  private val fragment: VideoPlayerFragment): ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        Log.d("remove", "added")
        Toast.makeText(fragment.context, "Comment reported!", Toast.LENGTH_SHORT).show()
    }

    override fun onCancelled(error: DatabaseError) {
        Log.d("remove", "failed")
    }
}
