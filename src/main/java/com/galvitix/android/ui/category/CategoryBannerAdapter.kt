/*
 * Feeds a ViewPager with one page per category show, each page a title and a thumbnail loaded by
 * Glide. instantiateItem builds pages and destroyItem removes them, and the pager matches a page
 * to its key by identity through isViewFromObject. Shows are only added, through addAll, and a
 * click reports a page position that getItem turns back into its show.
 */
package com.galvitix.android.ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.models.ShowCategoryDetailsModel

/** The featured pages of a category view: one show per page; tapping a page hands its position on. */
class CategoryBannerAdapter(private val context: Context, private val itemclickListener: itemClickListener) :
    PagerAdapter() {
    /**
     * Backs the count, the pages and getItem. addAll appends, so passing the same shows twice
     * lists them twice.
     */
    private val shows: MutableList<ShowCategoryDetailsModel> = ArrayList()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_category_banner, container, false)
        page.findViewById<TextView>(R.id.tv_show_title).text = shows[position].show_name
        // The placeholder shows while the image loads, and the same drawable stands in when the
        // load fails.
        Glide.with(context).load(shows[position].logo_thumb)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category).error(R.drawable.ic_placeholder_category))
            .into(page.findViewById<ImageView>(R.id.iv_thumbnail))
        // The position is captured when the page is built, and the listener maps it back to a show
        // through getItem.
        page.setOnClickListener { itemclickListener.onFeaturedBannerItemClicked(position) }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)

    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun getCount() = shows.size

    fun getItem(position: Int): ShowCategoryDetailsModel = shows[position]

    fun addAll(list: List<ShowCategoryDetailsModel>) {
        shows.addAll(list)
    }

    fun isEmpty() = shows.isEmpty()

    interface itemClickListener {
        fun onFeaturedBannerItemClicked(pos: Int)
    }
}
