/*
 * Adapts the channel list to the guide library's channel column. Each row is built as a plain text
 * view, and taps are routed back to the fragment.
 */
package com.galvitix.android.ui.multiple_live_channel

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.models.ChannelSchedule
import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericChannelsAdapter

/** The guide's channel column: a channel's name; a tap plays the channel. */
class MultipleLiveChannelsAdapter(private val fragment: MultipleLiveFragment, channels: ArrayList<ChannelSchedule>?) :
    GenericChannelsAdapter<ChannelSchedule>(channels) {

    /**
     * Padding is 16 raw pixels on each side, since setPadding takes pixels.
     */
    override fun setViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(16, 0, 16, 0) }) {}

    override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.name
        // The fragment must implement ChannelsAdapterInterface for this assignment to compile.
        val listener: ChannelsAdapterInterface = fragment
        // The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener { listener.ChannelsAdapterClickListener(position) }
    }
}
