/*
 * Keeps a private list of awards, filled through clearAll and addAll, and binds each award name
 * into item_awards_horizontal. Taps go to ItemClickListener as positions, and the caller maps a
 * position back to an award with getItem.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.databinding.ItemAwardsHorizontalBinding
import com.galvitix.android.models.AwardsDetailsModel

/** The awards of a show, one row each. */
class Awards_adapter(
    private val context: Context,
    private val listener: ItemClickListener,
    private val isVertical: Boolean,
    private val isHome: Boolean,
    private val width: Int
) : RecyclerView.Adapter<Awards_adapter.ViewHolder>() {
    private val list = ArrayList<AwardsDetailsModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAwardsHorizontalBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null award name shows as blank text.
        holder.binding.tvShowTitle.text = list[position].award_name.orEmpty()
    }

    override fun getItemCount() = list.size

    /**
     * Throws IndexOutOfBoundsException for any position outside the list, including -1.
     */
    fun getItem(position: Int) = list[position]

    fun clearAll() {
        list.clear()
        // Notifies after clearing, so an empty list shows at once.
        notifyDataSetChanged()
    }

    fun addAll(items: List<AwardsDetailsModel>) {
        // Only appends; the new rows show once the adapter is notified of the change.
        list.addAll(items)
    }

    inner class ViewHolder(val binding: ItemAwardsHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is read at tap time, so it follows moves; it is -1 while the row is
            // being removed, and that value is passed on as it is.
            binding.root.setOnClickListener { listener.onItemClicked(adapterPosition) }
        }
    }

    interface ItemClickListener {
        fun onItemClicked(adapterPosition: Int)
    }
}
