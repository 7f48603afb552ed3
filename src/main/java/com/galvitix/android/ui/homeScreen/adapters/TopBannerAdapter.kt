/*
 * Pages a carousel of HomeListShow banners for a ViewPager. addAll swaps in the list reference,
 * and getCount and every page read from that list by position. instantiateItem inflates a
 * data-bound page, sizes it from the stored screen height, and loads the banner through Glide. For
 * non-guests it also shows a watchlist toggle whose icon follows each item's watchlist_flag. Pages
 * are added to the container and matched back by identity, and destroyItem removes them.
 */
package com.galvitix.android.ui.homeScreen.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.databinding.TopBannerBinding
import com.galvitix.android.ui.homeScreen.models.HomeListShow

class TopBannerAdapter(private val mContext: Context, private val onBannerClick: (show: HomeListShow)->Unit,
                       private val parentPosition: Int,
                       private val onBannerMyListClick: (show: HomeListShow)->Unit) :
    PagerAdapter() {
    /**
     * Pages index into this list directly, so positions are only valid while the same list stays
     * in place.
     */
    private var videoList: List<HomeListShow>? = ArrayList()
    // Declare a class-level variable to hold the addToWatchLaterClick state
    private var isAddToWatchLaterClicked: Boolean = false  // Default state is false
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val binding = TopBannerBinding.inflate(LayoutInflater.from(mContext),
            collection, false)
        val root: View = binding.root
        val iv_carousel: ImageView = root.findViewById(R.id.iv_banner)
        val rl_watch_nows: RelativeLayout = root.findViewById(R.id.rl_watch_nows)
        val cv_watchnow: CardView = root.findViewById(R.id.cv_watchnow)
        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed.
        cv_watchnow.setCardBackgroundColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))
        binding.homeListShow =  videoList!![position]
        var new_width = SharedPreferenceUtility.screenWidth!!
        // Half the screen height minus 100 px; for example a 2000 px screen gives 1000 - 100 = 900
        // px.
        val new_height = SharedPreferenceUtility.screenHeight!!.times(0.5).minus(100).toInt()
        // Uses integer division, so a width of 1081 gives 540 * 3 = 1620. The value is only
        // logged.
        val logged_height = new_width / 2 * 3
        Log.d("LayoutParams", "new_width : $new_width")
        Log.d("LayoutParams", "new_height : $logged_height")
        var layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new_height)
        binding.rlFeaturedParent.layoutParams = layoutParams
        if (videoList != null && videoList!!.isNotEmpty()) {
            // Glide decodes the image at 1920x1357 and fits it inside the ImageView.
            Glide.with(mContext)
                .load(videoList!![position].banner)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.overrideOf(1920, 1357))
                .into(iv_carousel)
        }
        if(SharedPreferenceUtility.guest == true){
            binding.tvMylists.visibility = View.GONE
        }
        else{
            binding.tvMylists.visibility = View.VISIBLE

        }

        // A flag of 1 shows the "added" icon, and any other value shows the "add" icon.
        if (videoList!![position].watchlist_flag==1) {
            isAddToWatchLaterClicked = true
            binding.tvMylists.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_playlist_added,0,0,0)
        } else {
            isAddToWatchLaterClicked = false
            binding.tvMylists.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_playlist_add,0,0,0)
        }
        binding.tvMylists.setOnClickListener {
           // The callback runs before the flag flips, so it sees the item's state from before the
           // tap. The flag is then changed on the shared list item itself.
           onBannerMyListClick(videoList!![position])
            // The page's own flag decides: the class-level state belongs to whichever page was built last.
            if (videoList!![position].watchlist_flag == 1){
                videoList!![position].watchlist_flag=0
                isAddToWatchLaterClicked = false
                binding.tvMylists.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_playlist_add,0,0,0)
                // Since getItemPosition keeps PagerAdapter's default of POSITION_UNCHANGED, this
                // does not rebuild existing pages; the icon set just above is what updates the
                // visible page.
                notifyDataSetChanged()
            }else{
                videoList!![position].watchlist_flag=1
                isAddToWatchLaterClicked = true
                binding.tvMylists.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_playlist_added,0,0,0)
                notifyDataSetChanged()
            }
        }
        rl_watch_nows.setOnClickListener {
            onBannerClick(videoList!![position])
         }
        iv_carousel.setOnClickListener {
            onBannerClick(videoList!![position])
         }

        // The root is both added and returned, so isViewFromObject can match the page to its key
        // by reference.
        collection.addView(root)
        return root
    }

    override fun getItemPosition(`object`: Any): Int {
        // PagerAdapter's default treats every page as unchanged, so notifyDataSetChanged keeps
        // existing page views.
        return super.getItemPosition(`object`)
    }
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The key returned by instantiateItem is the page view itself, so the cast is what lets it
        // be removed.
        collection.removeView(view as View)
    }
    override fun getCount(): Int {
        return videoList!!.size
    }

    fun getItem(position: Int): HomeListShow {
        return videoList!![position]
    }

    fun addAll(videoList: List<HomeListShow>?) {
        this.videoList = videoList
    }
    fun isEmpty(): Boolean {
        // Counts the pages in the current list, so an empty list means no pages.
        return count == 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Pages have no titles.
        return null
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


}
