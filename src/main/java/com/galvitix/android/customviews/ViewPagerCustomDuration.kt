/*
 * ViewPager with a configurable page-change animation time. At construction a DurationScroller is
 * swapped in for ViewPager's own scroller. That scroller ignores the duration ViewPager asks for
 * and uses scrollDuration, which is 250 ms until setScrollDuration changes it.
 */
package com.galvitix.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose page change animation lasts setScrollDuration milliseconds.
 */
class ViewPagerCustomDuration @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Declared above the init block, so it is already constructed when reflection installs it.
     */
    private val scroller = DurationScroller(context)

    init {
        // ViewPager has no API for its scroller, so its private field is replaced.
        try {
            // If the lookup or the set fails, the exception is swallowed, ViewPager keeps its own
            // scroller and setScrollDuration has no visible effect.
            ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.set(this, scroller)
        } catch (e: Exception) {
        }
    }

    fun setScrollDuration(duration: Int) {
        scroller.scrollDuration = duration
    }

    private class DurationScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        var scrollDuration = 250

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) =
            super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
