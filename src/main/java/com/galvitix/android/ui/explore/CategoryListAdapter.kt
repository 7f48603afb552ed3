/*
 * Shows explore categories in a RecyclerView, each card holding the category name and its icon
 * loaded by Glide. Card size comes from the width passed to the constructor and is fixed once,
 * when each holder is created. addAll appends without notifying the view, while clearAll empties
 * the list and notifies. A tap reports the adapter position, which getItem maps back to a
 * category.
 */
package com.galvitix.android.ui.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.databinding.ItemExploreCategoryBinding
import com.galvitix.android.models.CategoryModel

/** The genre grid of Explore: two 16:9 cards a row, each its icon under its name. */
class CategoryListAdapter(
    private val context: Context,
    private val itemclickListener: itemClickListener,
    private val width: Int
) : RecyclerView.Adapter<CategoryListAdapter.MyViewHolder>() {
    private val categoryList: MutableList<CategoryModel.Category> = ArrayList()

    val isEmpty: Boolean get() = itemCount == 0

    inner class MyViewHolder(val binding: ItemExploreCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The card is half the width less 24 pixels, and its height is 9/16 of that. For
            // example, a width of 1080 gives a card of 516 by 290.
            val cardWidth = width / 2 - 24
            binding.llMainLayout.layoutParams = RelativeLayout.LayoutParams(cardWidth, cardWidth * 9 / 16)
            // The layout's show title stays hidden; only tvCategoryTitle carries text.
            binding.tvShowTitle.visibility = View.GONE
            // adapterPosition is read at click time, so it follows the item's current place in the
            // list.
            itemView.setOnClickListener { itemclickListener.onCategoryItemClicked(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(ItemExploreCategoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.tvCategoryTitle.text = categoryList[position].category
        Glide.with(context).load(categoryList[position].category_icon)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category).error(R.drawable.ic_placeholder_category))
            .into(holder.binding.ivThumbnail)
    }

    override fun getItemCount() = categoryList.size

    fun getItem(position: Int): CategoryModel.Category = categoryList[position]

    fun addAll(list: List<CategoryModel.Category>) {
        categoryList.addAll(list)
    }

    /**
     * Unlike addAll, this notifies, so the grid empties at once.
     */
    fun clearAll() {
        categoryList.clear()
        notifyDataSetChanged()
    }

    interface itemClickListener {
        fun onCategoryItemClicked(adapterPosition: Int)
    }
}
