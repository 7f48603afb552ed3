/*
 * Keeps a private list of season names, filled through clearAll and addAll, and shows each name in
 * an item_season_vertical chip. A tap sends the chip's position to ItemClickListener, which must
 * map it back to the season order it passed to addAll.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.databinding.ItemSeasonVerticalBinding

/** The season names of a show as chips; a tap picks that season. */
class SeasonList_adapter(
    private val context: Activity,
    private val listener: ItemClickListener,
    private val isVertical: Boolean,
    private val isHome: Boolean,
    private val width: Int
) : RecyclerView.Adapter<SeasonList_adapter.ViewHolder>() {
    private val list = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSeasonVerticalBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The name is shown exactly as stored, with no formatting.
        holder.binding.tvShowTitle.text = list[position]
    }

    override fun getItemCount() = list.size

    fun clearAll() {
        list.clear()
        // Notifies right after clearing, so the emptied list shows before any new names arrive.
        notifyDataSetChanged()
    }

    fun addAll(items: List<String>) {
        // Appends after any existing names; for example, adding two seasons twice without clearAll
        // gives four chips once the adapter is notified.
        list.addAll(items)
    }

    inner class ViewHolder(val binding: ItemSeasonVerticalBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at tap time; it is -1 while the chip is being removed.
            binding.root.setOnClickListener { listener.onItemClicked(adapterPosition) }
        }
    }

    interface ItemClickListener {
        fun onItemClicked(adapterPosition: Int)
    }
}
