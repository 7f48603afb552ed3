package com.galvitix.android.ui.videoplayerscreen

import android.view.View
import com.galvitix.android.models.SelectedVideoResponseModel

/**
 * Shows the cast button if the video allows chromecast, then calls [checkPremium]
 */
internal fun VideoPlayerFragment.applySelectedVideo(selectedVideoResponseModel: SelectedVideoResponseModel?) {
  // shouldChromecast stays null when the response or its model is null.
  shouldChromecast=selectedVideoResponseModel?.selectedVideoModelList?.should_chromecast
  if (selectedVideoResponseModel?.selectedVideoModelList?.should_chromecast == true) {
    // Visibility is set on the UI thread, and is skipped if the fragment has no activity.
    this.activity?.runOnUiThread {
      binding.mediaRouteButton!!.visibility = View.VISIBLE
    }

    
  } else {
    this.activity?.runOnUiThread {
      binding.mediaRouteButton!!.visibility = View.GONE
    }
  }
  video_time = (selectedVideoModel?.video_time).toString()
  checkPremium(selectedVideoModel)
}
