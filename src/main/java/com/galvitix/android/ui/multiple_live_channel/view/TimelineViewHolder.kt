/*
 * Holds a timeline row as a TextView; a layout whose root is not a TextView throws
 * ClassCastException when the holder is built.
 */
package com.galvitix.android.ui.multiple_live_channel.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** timeline_item's root is the TextView itself. */
class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val timeView = itemView as TextView
}
