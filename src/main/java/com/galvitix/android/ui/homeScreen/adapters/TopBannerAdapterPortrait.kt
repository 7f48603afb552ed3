/*
 * Feeds a ViewPager with one portrait banner page per show: it binds the show to the layout and
 * loads its banner image with Glide. addAll swaps in the caller's list without notifying, so the
 * pager only sees the new list after notifyDataSetChanged. Both the image and the play card send
 * the page's show to the click callback.
 */
package com.galvitix.android.ui.homeScreen.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.databinding.TopBannerPortraitBinding
import com.galvitix.android.ui.homeScreen.models.HomeListShow

/**
 * ViewPager adapter for portrait home banners (config BANNER_ORIENTATION "PORTRAIT"); a tap on a
 * banner is passed to the callback.
 */
class TopBannerAdapterPortrait(private val mContext: Context, private val onBannerClick: (show: HomeListShow)->Unit,
                               private val parentPosition: Int) :
    PagerAdapter() {
    private var videoList: List<HomeListShow>? = ArrayList()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val binding = TopBannerPortraitBinding.inflate(LayoutInflater.from(mContext), collection, false)
        binding.homeListShow = videoList!![position]
        // Fit-centre keeps the whole banner inside the view, and automatic disk caching lets Glide
        // choose what to store.
        Glide.with(mContext)
            .load(videoList!![position].banner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .apply(RequestOptions.fitCenterTransform())
            .into(binding.ivBanner)
        binding.ivBanner.setOnClickListener { onBannerClick(videoList!![position]) }
        binding.playCard.setOnClickListener { onBannerClick(videoList!![position]) }
        collection.addView(binding.root)
        return binding.root
    }

    /**
     * Removes the page built by instantiateItem. isViewFromObject matches by identity because that
     * page is also the key returned to the pager.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Counts the list most recently given to addAll.
     */
    override fun getCount(): Int = videoList!!.size

    /** Keeps the caller's list; the caller calls notifyDataSetChanged. */
    fun addAll(videoList: List<HomeListShow>?) {
        this.videoList = videoList
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
