/*
 * Keeps a private list of crew members, filled through clearAll and addAll, and fills name and
 * role in an item_crew_vertical row for each member. Taps reach ItemClickListener as row
 * positions. With no getItem here, the listener needs its own access to the list to resolve a
 * position.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.R
import com.galvitix.android.models.CrewDetailsModel

/** The crew of a show as text rows: name and role. */
class CrewAdapter(
    private val context: Context,
    private val listener: ItemClickListener,
    private val isVertical: Boolean,
    private val isHome: Boolean,
    private val width: Int
) : RecyclerView.Adapter<CrewAdapter.ViewHolder>() {
    private val list = ArrayList<CrewDetailsModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_crew_vertical, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null name or role becomes empty text rather than the string null.
        holder.name.text = list[position].name.orEmpty()
        holder.role.text = list[position].role.orEmpty()
    }

    override fun getItemCount() = list.size

    fun clearAll() {
        list.clear()
        // Notifies right after clearing, so the emptied list is shown at once.
        notifyDataSetChanged()
    }

    fun addAll(items: List<CrewDetailsModel>) {
        // Only appends; the rows become visible after the adapter is notified.
        list.addAll(items)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; if the item_crew_vertical layout lacks either id, the
         * non-null property throws NullPointerException.
         */
        val name: TextView = itemView.findViewById(R.id.tv_show_title)
        val role: TextView = itemView.findViewById(R.id.tv_show_role)

        init {
            // adapterPosition is taken when the tap happens, so it matches the row's current
            // place; it is -1 while the row is being removed.
            itemView.setOnClickListener { listener.onItemClicked(adapterPosition) }
        }
    }

    interface ItemClickListener {
        fun onItemClicked(adapterPosition: Int)
    }
}
