/*
 * Binds a fixed list of episodes, given at construction, into item_episode rows with title, free
 * badge and thumbnail. A tap sends the row position through itemClickListener, and getItem turns
 * that position back into the model. The list is never changed by the adapter.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvitix.android.R
import com.galvitix.android.databinding.ItemEpisodeBinding
import com.galvitix.android.models.ShowSeasonDetailsModel

/** The videos of a single-video show; a tap hands the position to the listener. */
class ShowEpisodesAdapter(
    private val context: Activity,
    private val listener: itemClickListener,
    private val list: List<ShowSeasonDetailsModel>
) : RecyclerView.Adapter<ShowEpisodesAdapter.ViewHolder>() {
    private var selected = 0

    fun setSelected(index: Int) {
        selected = index
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list, including -1.
     */
    fun getItem(position: Int) = list[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEpisodeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvShowTitle.text = list[position].videoTitle
        // The badge shows only when free_video is exactly true; false and null both hide it.
        holder.binding.freeVideo.visibility = if (list[position].free_video == true) View.VISIBLE else View.GONE
        // Glide shows ic_placeholder until the thumbnail loads and cancels an earlier load into
        // the same recycled view.
        Glide.with(context).load(list[position].thumbnail).placeholder(R.drawable.ic_placeholder).into(holder.binding.ivThumbnail)
    }

    override fun getItemCount() = list.size

    inner class ViewHolder(val binding: ItemEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is read when tapped, so it tracks moves; it is -1 for a row being
            // removed.
            binding.root.setOnClickListener { listener.onShowEpisodeClicked(adapterPosition) }
        }
    }

    interface itemClickListener {
        fun onShowEpisodeClicked(adapterPosition: Int)
    }
}
