/*
 * Grows a view's height toward targetHeight in proportion to the interpolated time. At the end it
 * switches to wrap content, so the view settles at its natural size, e.g. 300 at time 0.5 with
 * targetHeight 600.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Expand animation class
 */
internal class ExpandAnimation(private val v: View, private val targetHeight: Int) : Animation() {
  
  override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
    v.layoutParams.height =
      if (interpolatedTime == 1f)
        ViewGroup.LayoutParams.WRAP_CONTENT
      else
        (targetHeight * interpolatedTime).toInt()
    
    v.requestLayout()
  }
  
  override fun willChangeBounds(): Boolean = true
}
