/*
 * Shows search results as a grid of equal cards whose size depends on the stored thumbnail
 * orientation. Each holder sizes its card once, when created, so a change of orientation only
 * affects new holders. addAll appends without notifying, clearAll empties the list and notifies,
 * and a tap reports the adapter position for getItem.
 */
package com.galvitix.android.ui.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.models.ShowSearchModel

/** Flat search grid: one card per show or video, titled by its video title or show name. */
class SearchShowVideoAdapter(
    private val context: Context,
    private val itemclickListener: itemClickListener,
    private val width: Int
) : RecyclerView.Adapter<SearchShowVideoAdapter.MyViewHolder>() {
    private val showList: MutableList<ShowSearchModel> = ArrayList()

    val isEmpty: Boolean get() = itemCount == 0

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_show_title: TextView = itemView.findViewById(R.id.tv_show_title)

        init {
            // Three portrait cards (2:3) or two landscape cards (16:9) per row.
            val portrait = SharedPreferenceUtility.thumbnail_orientation == "PORTRAIT"
            // For a width of 1080, portrait gives a third less 20, a 340 by 510 card. Landscape
            // gives half less 20, a 520 by 292 card.
            val cardWidth = if (portrait) width / 3 - 20 else width / 2 - 20
            itemView.findViewById<View>(R.id.ll_main_layout).layoutParams =
                RelativeLayout.LayoutParams(cardWidth, if (portrait) cardWidth * 3 / 2 else cardWidth * 9 / 16)
            itemView.setOnClickListener { itemclickListener.onSearchShowVideoItemClicked(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_videos_vertical, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A result that has a video title shows it; a result without one falls back to its show
        // name.
        holder.tv_show_title.text = showList[position].videoTitle ?: showList[position].showName
    }

    override fun getItemCount() = showList.size

    fun getItem(position: Int): ShowSearchModel = showList[position]

    fun addAll(list: List<ShowSearchModel>) {
        showList.addAll(list)
    }

    fun clearAll() {
        showList.clear()
        notifyDataSetChanged()
    }

    interface itemClickListener {
        fun onSearchShowVideoItemClicked(adapterPosition: Int)
    }
}
