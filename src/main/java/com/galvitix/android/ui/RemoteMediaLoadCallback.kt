/*
 * A singleton Cast ResultCallback for remote media loads. A failed status is logged with its
 * numeric status code, and a successful result is silently ignored.
 */
package com.galvitix.android.ui

import android.util.Log
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

object RemoteMediaLoadCallback : ResultCallback<RemoteMediaClient.MediaChannelResult> {
 override fun onResult(mediaChannelResult: RemoteMediaClient.MediaChannelResult) {
  if (!mediaChannelResult.status.isSuccess) {
   Log.e("TAG", "Error loading Media : " + mediaChannelResult.status.statusCode)
  }
 }
}
