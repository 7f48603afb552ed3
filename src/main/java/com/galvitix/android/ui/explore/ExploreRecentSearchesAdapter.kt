/*
 * Lists saved searches in a RecyclerView, one keyword per row. The adapter keeps a reference to
 * the caller's mutable list and reads it directly for count, binding and clicks, so changes to
 * that list appear only after the caller notifies the adapter.
 */
package com.galvitix.android.ui.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.databinding.ItemRecentSearchBinding
import com.galvitix.android.roomController.RoomShowSearchModel

/** The recent searches; tapping one hands its keyword to the listener. */
class ExploreRecentSearchesAdapter(
    private val context: Context,
    private val searches: MutableList<RoomShowSearchModel>,
    private val listener: suggestedShowItemClickListener
) : RecyclerView.Adapter<ExploreRecentSearchesAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemRecentSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Both the position and the keyword are read at click time from the current list,
                // so they match the row as it is bound now.
                listener.onSuggestedItemClicked(adapterPosition, searches[adapterPosition].searchKeyword)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(ItemRecentSearchBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.tvRecentSearch.text = searches[position].searchKeyword
    }

    override fun getItemCount() = searches.size

    interface suggestedShowItemClickListener {
        fun onSuggestedItemClicked(adapterPosition: Int, searchKey: String?)
    }
}
