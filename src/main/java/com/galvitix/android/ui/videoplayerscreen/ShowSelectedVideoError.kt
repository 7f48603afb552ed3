package com.galvitix.android.ui.videoplayerscreen

import android.util.Log
import android.widget.Toast

/**
 * Calls [displayErrorLayout] to show error layout in screen
 */
internal fun VideoPlayerFragment.showSelectedVideoError() {
  Log.e("VIDEO", "thr:selctdvid ")
  // requireActivity throws if the fragment is no longer attached.
  Toast.makeText(
      requireActivity(),
      "Something went wrong. Please try again after sometime",
      Toast.LENGTH_SHORT
    ).show()
  displayErrorLayout()
}
