// Stand-in for the programme-guide view library (com.gizmeon.androidtvprogramguide): its Utils.
package com.gizmeon.androidtvprogramguide.genericepg_lib.utils

import android.content.Context

object Utils {
    /** The guide's width of a span of time: 4 dp a minute. */
    @JvmStatic
    fun convertMillisecondsToPx(milliseconds: Long, context: Context?): Float =
        milliseconds / 60000f * 4 * (context?.resources?.displayMetrics?.density ?: 1f)

    /** The height of a guide row. */
    internal fun rowHeight(context: Context) = (64 * context.resources.displayMetrics.density).toInt()
}
