/*
 * Shrinks a view's height in a straight line from initialHeight to zero as the animation runs,
 * then hides the view at the end.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

internal class CollapseAnimation(private val v: View, private val initialHeight: Int) : Animation() {
  
  override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
    if (interpolatedTime == 1f) {
      v.visibility = View.GONE
    } else {
      val layoutParams = v.layoutParams
      // At interpolatedTime 0.25 with initialHeight 400, the height becomes 400 - 100 = 300.
      layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
      v.requestLayout()
    }
  }
  
  override fun willChangeBounds(): Boolean = true
}
