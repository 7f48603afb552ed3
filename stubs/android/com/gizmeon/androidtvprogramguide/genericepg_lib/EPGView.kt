// Stand-in for the programme-guide view library (com.gizmeon.androidtvprogramguide), which no
// registry serves: only the members this app calls, written from its callers.
package com.gizmeon.androidtvprogramguide.genericepg_lib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericChannelsAdapter
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericEpgAdapter
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericTimelineAdapter

/**
 * The programme-guide view: a channel column beside a timeline over the programme rows. The whole
 * guide scrolls vertically; the timeline and the rows scroll sideways together.
 */
class EPGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    private val timeline = list(LinearLayoutManager.HORIZONTAL)
    private val channels = list(LinearLayoutManager.VERTICAL)
    private val programmes = list(LinearLayoutManager.VERTICAL)

    var timelineAdapter: GenericTimelineAdapter<*>? = null
        set(value) { field = value; timeline.adapter = value }
    var channelsAdapter: GenericChannelsAdapter<*>? = null
        set(value) { field = value; channels.adapter = value }
    var epgAdapter: GenericEpgAdapter<*>? = null
        set(value) { field = value; programmes.adapter = value }

    init {
        val header = (32 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(View(context), LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, header))
            addView(channels)
        }
        val grid = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(timeline, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, header))
            addView(programmes)
        }
        addView(LinearLayout(context).apply {
            addView(column, LinearLayout.LayoutParams((96 * resources.displayMetrics.density).toInt(), LayoutParams.WRAP_CONTENT))
            addView(HorizontalScrollView(context).apply { addView(grid) })
        })
    }

    /** A list that lays out all its cells: the guide scrolls as a whole. */
    private fun list(orientation: Int) = RecyclerView(context).apply {
        layoutManager = object : LinearLayoutManager(context, orientation, false) {
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                extraLayoutSpace[1] = 100000
            }
        }
        isNestedScrollingEnabled = false
    }
}
