/*
 * Keeps a private list of shows, filled through clearAll and addAll, and binds each show's name
 * and thumbnail into item_similar_show_horizontal cards. A tap passes the card's position to the
 * onClick lambda, and getItem turns that position back into a show, or null when there is none.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvitix.android.R
import com.galvitix.android.databinding.ItemSimilarShowHorizontalBinding
import com.galvitix.android.models.ShowDetailsModel

/** Shows like the one on screen, as cards; a tap hands the position to onClick. */
class SimilarShowsListingAdapter(
    private val context: Context,
    private val isVertical: Boolean,
    private val isHome: Boolean,
    private val width: Int,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SimilarShowsListingAdapter.ViewHolder>() {
    private val list = ArrayList<ShowDetailsModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSimilarShowHorizontalBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null show name shows as blank text.
        holder.binding.tvShowTitle.text = list[position].showName.orEmpty()
        // Glide shows ic_placeholder while the thumbnail loads and replaces an earlier request on
        // a recycled card.
        Glide.with(context).load(list[position].logoThumb).placeholder(R.drawable.ic_placeholder).into(holder.binding.ivThumbnail)
    }

    override fun getItemCount() = list.size

    /**
     * Returns null for a position outside the list, such as -1 from a tap on a card being removed.
     */
    fun getItem(position: Int): ShowDetailsModel? = list.getOrNull(position)

    fun clearAll() {
        list.clear()
        // Notifies right after clearing, so the cards disappear at once.
        notifyDataSetChanged()
    }

    fun addAll(items: List<ShowDetailsModel>) {
        // Only appends; the cards show once the adapter is notified of the change.
        list.addAll(items)
    }

    inner class ViewHolder(val binding: ItemSimilarShowHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at tap time and passed on even when it is -1.
            binding.root.setOnClickListener { onClick(adapterPosition) }
        }
    }
}
