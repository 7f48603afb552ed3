/*
 * Sizes and places each programme cell of the guide library's grid in pixels, from its time span
 * clipped to the window given by the fragment's timeline.
 */
package com.galvitix.android.ui.multiple_live_channel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.databinding.ProgramCustomItemBinding
import com.galvitix.android.ui.multiple_live_channel.model.ProgramModel
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericEpgAdapter
import com.gizmeon.androidtvprogramguide.genericepg_lib.utils.Utils
import java.util.concurrent.TimeUnit

/**
 * The guide's programme cells, one a row: placed under the timeline from the programme's start
 * (or the timeline's) to its end; a tap lists the channel's programmes.
 */
class MultipleLiveEpgAdapter(private val fragment: MultipleLiveFragment, rows: ArrayList<ArrayList<ProgramModel>>) :
    GenericEpgAdapter<ProgramModel>(rows) {

    override fun setViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProgramCustomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindData(holder: RecyclerView.ViewHolder, rowPosition: Int, position: Int) {
        val program = getItem(rowPosition, position) ?: return
        val cell = ProgramCustomItemBinding.bind(holder.itemView)
        cell.programTitle.text = program.title
        cell.programDescription.text = program.timeSchedule
        // The tap carries the programme's live link and its row and column.
        holder.itemView.setOnClickListener { fragment.onItemClick(it, program.live_link, rowPosition, position) }
        val marks = fragment.timelineList.orEmpty()
        // The window starts at the first mark's offset from midnightEpochTime, in milliseconds.
        // With no marks, the cell keeps its old layout.
        val origin = (marks.firstOrNull()?.time ?: return) - midnightEpochTime
        val start = maxOf(program.startTime, origin)
        // The window is 30 minutes per mark. For example, with origin 1:00 and 3 marks it ends at
        // 2:30, so a 0:30 to 1:45 programme becomes 1:00 to 1:45: 45 minutes wide, with no left
        // margin.
        val end = minOf(program.endTime, origin + marks.size * TimeUnit.MINUTES.toMillis(30))
        holder.itemView.layoutParams = LinearLayout.LayoutParams(px(end - start), ViewGroup.LayoutParams.MATCH_PARENT)
            .apply { leftMargin = px(start - origin) }
    }

    /**
     * Converted through the library's Utils, using the fragment's context.
     */
    private fun px(millis: Long) = Utils.convertMillisecondsToPx(millis, fragment.context).toInt()
}
