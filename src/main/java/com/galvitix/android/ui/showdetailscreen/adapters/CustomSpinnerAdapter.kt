/*
 * Shows a list of strings as tappable RecyclerView rows: each row's text is its string, and a tap
 * hands that string to the callback given at construction.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvitix.android.R
import com.galvitix.android.customviews.TypefacedTextViewSemiBold

class CustomSpinnerAdapter(
    private val items: List<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<CustomSpinnerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_spinner_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener is replaced on every bind, so a recycled row always reports the
        // string for its current position.
        holder.bind(items[position])
        holder.tvSeasonItem.text = items[position]

    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvSeasonItem: TypefacedTextViewSemiBold

        init {
            tvSeasonItem = itemView.findViewById(R.id.tvSeasonItem)

        }

        fun bind(item: String) {
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
