/*
 * Binds the home screen's vertical list, one row per category, where each row is either a banner
 * pager that turns its own pages or a horizontal strip of shows with its own child adapter.
 * onBindViewHolder picks the layout from the category type, fills the pager or the strip, and
 * wires clicks back to the constructor callbacks. One Timer and Handler pair, shared by all banner
 * rows through currentPage, posts the update runnable that turns the pager. Removing a
 * continue-watching item asks for confirmation in a dialog and calls the remove service off the
 * main thread. It then drops the show, or its whole row, on the main thread. The click entry
 * points at the end find a show by parent and nested position and store its ids in
 * SharedPreferenceUtility before navigating.
 */
package com.galvitix.android.ui.homeScreen.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.CustomAlertDialog
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.customviews.ViewPagerCustomDuration
import com.galvitix.android.ui.homeScreen.HomeFragment
import com.galvitix.android.ui.homeScreen.models.HomeListData
import com.galvitix.android.ui.homeScreen.models.HomeListShow
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the category list, copied into a mutable list so rows can be removed later, plus
 * callbacks: itemClick goes to each child strip, onBannerClick and onBannerMyListClick go to the
 * banner adapters, and moreClick receives a whole category.
 */
class HomeListParentAdapter(
    fragment: HomeFragment,
    private val activity: Activity, categoriesHomeListVideoModelList: List<HomeListData>?,
    private val context: Context,
    private var isHome: Boolean,
    private var width: Int,
    private var type: String,
    private var itemClick: (next_episode: HomeListShow, continue_watch: String) -> Unit,
    private var onBannerClick: (details: HomeListShow) -> Unit,
    private var moreClick: (details: HomeListData) -> Unit,
    private var onBannerMyListClick: (details: HomeListShow) -> Unit
) : RecyclerView.Adapter<HomeListParentAdapter.ItemRowHolder>() {

    /**
     * Index of the banner page last shown; starting at -1 lets the first timer tick move to page
     * 0. It is shared by every banner row and is also set by page swipes and by the next and
     * previous click handlers.
     */
    private var currentPage = -1
    /**
     * One timer for the whole adapter: each bind of a FEATURED row with a pager cancels the old
     * one before scheduling a new one, and onDetachedFromRecyclerView cancels it.
     */
    private var timer: Timer? = null
    private var update: Runnable? = null
    private var pre_update: Runnable? = null
    /**
     * Every child adapter created while binding a strip row is appended here and handed out by
     * getChildAdapters.
     */
    private val childAdapters = mutableListOf<HomeListChildAdapter>()
    fun getChildAdapters() = childAdapters
    private var handler: Handler? = null
    private var pre_handler: Handler? = null
    /**
     * Backing list for the rows; null means no rows, and getItemCount then returns 0.
     */
    private var categoriesHomeListVideoModelList: MutableList<HomeListData>? =
        categoriesHomeListVideoModelList?.toMutableList()
    /**
     * This field and videoModelList are overwritten on each bind with the shows of the row just
     * bound, so they hold the last bound row, not any particular one.
     */
    private var homeVideoModelList: List<HomeListShow>? = null
    private val homeFragment: HomeFragment = fragment
    var topPagerAdapter: TopBannerAdapter? = null
    var topPagerAdapterPortrait: TopBannerAdapterPortrait? = null
    var videoModelList: List<HomeListShow>? = null
    var homeListChildAdapter: HomeListChildAdapter? = null
    /**
     * One view pool shared by every strip's RecyclerView, so item views scrolled out of one row
     * can be reused by another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRowHolder {
        // Inflating with a null root means the layout root's layout_ attributes are not applied
        // against the parent list.
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_vertical_list, null)
        return ItemRowHolder(v)
    }

    /**
     * Branches on the category type: FEATURED shows only the banner pager; any other type shows
     * the title and a horizontal strip, and FILM_OF_THE_WEEK also loads the banner pager when any
     * of its shows is marked THIS WEEK. The redirect icon is handled the same way for every type.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemRowHolder, position: Int) {

        val category_name = categoriesHomeListVideoModelList!![position].category_name
        Log.d("App logger", "categoryname" + categoriesHomeListVideoModelList!![position].category_name)
        Log.d(
            "App logger",
            "thumbnail_orientation" + categoriesHomeListVideoModelList!![position].thumbnail_orientation
        )
        // A global value written on every bind, so it ends up holding the orientation of the most
        // recently bound row.
        SharedPreferenceUtility.category_thumbnail_orientation =
            categoriesHomeListVideoModelList!![position].thumbnail_orientation
        // This local type shadows the constructor's type and is the one passed on to the child
        // adapter.
        val type = categoriesHomeListVideoModelList!![position].type
        Log.d(
            "App logger",
            "type " + type+ " , thumbnail_orientation" + categoriesHomeListVideoModelList!![position].thumbnail_orientation
        )
        val thumbnail_orientation = categoriesHomeListVideoModelList!![position].thumbnail_orientation
        homeVideoModelList = categoriesHomeListVideoModelList!![position].shows
        videoModelList = categoriesHomeListVideoModelList!![position].shows
        holder.tv_title.text = category_name

        if (categoriesHomeListVideoModelList!![position].type == "FEATURED") {
            holder.rv_video_grid.visibility = View.GONE
            holder.ll_title.visibility = View.GONE
            holder.lltop_banner.visibility = View.VISIBLE
            // With a single show there is nothing to page between, so the tab indicator is hidden.
            if (categoriesHomeListVideoModelList!![position].shows.size == 1) {
                holder.tabLayout.visibility = View.GONE
            } else {
                holder.tabLayout.visibility = View.VISIBLE
            }
            if (holder.top_pager != null) {
                // Handler() binds to the looper of the calling thread, which for a bind is the
                // main thread, so update runs where it may touch the pager.
                handler = Handler()
                update = Runnable {
                    // Wraps to the first page after the last: with 3 shows currentPage goes 0, 1,
                    // 2, then from 2 it is reset to -1 and the increment makes it 0.
                    if (currentPage == categoriesHomeListVideoModelList!![position].shows.size - 1) {
                        currentPage = -1
                    }
                    currentPage += 1
                    holder.top_pager!!.setCurrentItem(
                        currentPage,
                        true
                    )
                    holder.top_pager!!.setScrollDuration(750)
                    Log.d("HOMEFRAG", "run $currentPage")
                    Log.d(
                        "HOMEFRAG",
                        "categoriesHomeListVideoModelList!!.size " + categoriesHomeListVideoModelList!![position].shows.size
                    )
                }
                if (timer != null) {
                    timer!!.cancel()
                }
                // First tick after 5000 ms, then every 25000 ms; the TimerTask runs on the timer's
                // own thread, so it only posts update to the handler instead of touching views.
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        handler!!.post(update!!)
                    }
                }, 5000, 25000)
            }
            // Portrait banners use TopBannerAdapterPortrait, which takes no my-list callback; any
            // other banner_orientation value uses TopBannerAdapter with onBannerMyListClick.
            if (SharedPreferenceUtility.banner_orientation == "PORTRAIT") {
                holder.ll_title.visibility = View.GONE
                Log.d("App logger", "videolist"+ homeVideoModelList)
                topPagerAdapterPortrait =
                    TopBannerAdapterPortrait(
                        context,
                        onBannerClick,
                        position
                    )
                topPagerAdapterPortrait?.addAll(homeVideoModelList)
                topPagerAdapterPortrait!!.notifyDataSetChanged()
                holder.top_pager?.setAdapter(topPagerAdapterPortrait)
                // Passing true keeps the tab dots in step when the pager's adapter changes.
                holder.tabLayout.setupWithViewPager(holder.top_pager, true)
                // Keeps currentPage on the page the user swiped to, so the next timer tick moves
                // on from there rather than from where the timer left off.
                holder.top_pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(page: Int) {
                        currentPage = page
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            } else {
                topPagerAdapter = TopBannerAdapter(
                    context,
                    onBannerClick,
                    position,
                    onBannerMyListClick
                )
                topPagerAdapter?.addAll(homeVideoModelList)
                topPagerAdapter!!.notifyDataSetChanged()
                holder.top_pager?.setAdapter(topPagerAdapter)
                holder.tabLayout.setupWithViewPager(holder.top_pager, true)
                holder.top_pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(page: Int) {
                        currentPage = page
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }  else {
            holder.rv_video_grid.visibility = View.VISIBLE

            holder.ll_title.visibility = View.VISIBLE
            holder.lltop_banner.visibility = View.GONE
            // The strip scrolls horizontally and is laid out start to end, not reversed.
            holder.rv_video_grid.layoutManager =
                LinearLayoutManager( context, LinearLayoutManager.HORIZONTAL, false)
            if (categoriesHomeListVideoModelList!![position].type ==
                "FILM_OF_THE_WEEK"
            ) {
                var hasThisWeek = false
                // Stops at the first show whose week is THIS WEEK; an empty shows list leaves
                // hasThisWeek false and skips the banner setup.
                for (i in homeVideoModelList!!.indices) {
                    if (homeVideoModelList?.get(i)?.week=="THIS WEEK"){
                        hasThisWeek = true
                        break
                    }
                }
                // Same banner setup as the FEATURED branch, but no timer is started here.
                if (hasThisWeek){
                    if (SharedPreferenceUtility.banner_orientation == "PORTRAIT") {
                        Log.d("App logger", "videolist"+ homeVideoModelList)
                        topPagerAdapterPortrait =
                            TopBannerAdapterPortrait(
                                context,
                                onBannerClick,
                                position
                            )
                        topPagerAdapterPortrait?.addAll(homeVideoModelList)
                        topPagerAdapterPortrait!!.notifyDataSetChanged()
                        holder.top_pager?.setAdapter(topPagerAdapterPortrait)
                        holder.tabLayout.setupWithViewPager(holder.top_pager, true)
                        holder.top_pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                            override fun onPageSelected(page: Int) {
                                currentPage = page
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                    } else {
                        topPagerAdapter = TopBannerAdapter(
                            context,
                            onBannerClick,
                            position,
                            onBannerMyListClick
                        )
                        topPagerAdapter?.addAll(homeVideoModelList)
                        topPagerAdapter!!.notifyDataSetChanged()
                        holder.top_pager?.setAdapter(topPagerAdapter)
                        holder.tabLayout.setupWithViewPager(holder.top_pager, true)
                        holder.top_pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                            override fun onPageSelected(page: Int) {
                                currentPage = page
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                    }
                }
            }
            // screenWidth must have been stored before any strip is bound; a null here throws.
            val screenWidth = SharedPreferenceUtility.screenWidth!!
            homeListChildAdapter = HomeListChildAdapter(
                context,
                itemClick,
                position,
                false,
                isHome,
                screenWidth, object : HomeListChildAdapter.removeitemClickListener {
                    // Called by the child adapter with its parent row position and the tapped
                    // item's position; nothing is removed until the user confirms.
                    override fun onRemoveItemClicked(parentPosition: Int, adapterPosition: Int) {
                        Log.d("App logger", "video list "  + videoModelList)
                        Log.d("App logger", "parent position $parentPosition,adapter position $adapterPosition")
                        // The dialog is built on the activity that is current at click time, with
                        // a transparent window background, and setCancelable(false) stops the back
                        // key from dismissing it.
                        val dialog = TemplateApplication.getCurrentActivity()?.let {
                            CustomAlertDialog(
                                it,
                                "continueRemoval",
                                "Are you sure to remove it?",
                                "Ok",
                                "Cancel",
                                null,
                                null,
                                object : CustomAlertDialog.OnOkClick {
                                    override fun onOkClickNeutral() {
                                        // Removes by the row's position now, not by the one
                                        // captured when it was bound: an earlier row may have
                                        // been removed since.
                                        removeContinueWatchItem(holder.bindingAdapterPosition, adapterPosition)
                                    }
                                },
                                null
                            )
                        }
                        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog?.setCancelable(false)
                        dialog?.show()
                    }
                }, thumbnail_orientation, type
            )
            homeListChildAdapter!!.clearAll()// To clear all instances existing
            homeListChildAdapter!!.addAll(videoModelList!!) //To Add new instances
            childAdapters.add(homeListChildAdapter!!)
            // The snap helper settles the strip so an item lines up with its start edge after a
            // scroll.
            val snapHelper = GravitySnapHelper(Gravity.START)
            snapHelper.attachToRecyclerView(holder.rv_video_grid)
            holder.rv_video_grid.adapter = homeListChildAdapter
            holder.rv_video_grid.setRecycledViewPool(recycledViewPool)

        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title row keeps the same
        // layout whether or not show-all is offered.
        if (categoriesHomeListVideoModelList!![position].show_all_needed) {
            holder.iv_category_redirect.visibility = View.VISIBLE
        }
        else {
            holder.iv_category_redirect.visibility = View.INVISIBLE
        }

        holder.iv_category_redirect.setOnClickListener(View.OnClickListener {
            // Passes the whole category at the row's current position to moreClick.
            moreClick(categoriesHomeListVideoModelList!![holder.bindingAdapterPosition])
        })
    }

    /**
     * Removes one continue-watching show: parentPosition picks the row and adapterposition the
     * show inside it. The network call runs on Dispatchers.IO; only the list change and the notify
     * run on the main thread.
     */
    internal fun removeContinueWatchItem(parentPosition: Int, adapterposition: Int) {
        val service = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            Log.d("App logger", "video continue watch " + categoriesHomeListVideoModelList!![parentPosition].shows
                    .get(adapterposition).video_id)
            val body = JsonObject()
            // The request body carries only the video_id of the show being removed; the user,
            // token, device and channel values are read from shared settings as the call is made.
            body.addProperty("video_id", categoriesHomeListVideoModelList!![parentPosition].shows[adapterposition].video_id)
            // Any exception from the call becomes a null response.
            val response = try {
                service.continueWatchRemove(
                    body,
                    SharedPreferenceUtility.userId,
                    GlobalAccessUtils.getAccessToken(),
                    SharedPreferenceUtility.countryCode,
                    SharedPreferenceUtility.publisher_id,
                    "android-phone",
                    SharedPreferenceUtility.userDeviceId,
                    SharedPreferenceUtility.ipAddress,
                    SharedPreferenceUtility.channelId,
                    "1.0.1",
                    SharedPreferenceUtility.userAgent
                )
            } catch (e: Exception) {
                null
            }
            // A null response (a network failure or timeout), a failed status or an empty body
            // leaves the list and the screen unchanged.
            if (response != null) {
                if (response.isSuccessful) {
                    val removeContinueWatching = response.body()
                    if (removeContinueWatching != null) {
                        withContext(Dispatchers.Main) {
                            // drop the removed show from its row, or the whole row once it is empty
                            @Suppress("UNCHECKED_CAST")
                            val shows = categoriesHomeListVideoModelList!![parentPosition].shows as MutableList<HomeListShow>
                            // The cast above needs the row's shows list to be mutable at runtime,
                            // or removeAt throws.
                            shows.removeAt(adapterposition)
                            // Example: a row with one show becomes empty and is removed as a row;
                            // a row with three keeps two and is rebound by notifyItemChanged,
                            // which builds a fresh child adapter.
                            if (shows.isEmpty()) {
                                removeItem(parentPosition)
                            } else {
                                notifyItemChanged(parentPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    fun removeItem(position: Int) {
        // Out-of-range positions and a null list are ignored; with 4 rows, position 4 or -1
        // removes nothing.
        if (position in 0 until (categoriesHomeListVideoModelList?.size ?: 0)) {
            Log.d("App logger", "parent adapter" +categoriesHomeListVideoModelList?.get(position).toString() )
            categoriesHomeListVideoModelList?.removeAt(position)
            // notifyItemRemoved shifts later rows up, which is why the click handlers read
            // bindingAdapterPosition instead of the bound position.
            notifyItemRemoved(position)
        }
    }

    /** The banner auto-advance ends when the home list drops this adapter. */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        timer?.cancel()
    }

    override fun getItemCount(): Int {
        return categoriesHomeListVideoModelList?.size ?: 0
    }
    /**
     * True when there are no rows, including when the list is null.
     */
    val isEmpty: Boolean
        get() = itemCount == 0

    // banner click handlers: next, previous and banner click
    fun onBannerNextItemClicked(adapterPosition: Int, parentPosition: Int) {
        // update itself steps currentPage on to the next page.
        currentPage = adapterPosition
        // Relies on handler and update, which exist only after a FEATURED row with a pager has
        // been bound. Example with 3 shows: a click on page 1 sets currentPage to 1 and update
        // moves to 2; on page 2 update wraps to 0.
        handler!!.post(update!!)
    }

    fun onBannerPreviousItemClicked(adapterPosition: Int, parentPosition: Int) {
        // Sets currentPage one below the clicked page before posting pre_update; with
        // adapterPosition 0 this gives -1.
        currentPage = adapterPosition - 1
        pre_handler!!.post(pre_update!!)
    }

    fun onBannerItemClicked(adapterPosition: Int, parentPosition: Int) {
        // Marks the show as not free and stores its id as a string, then navigates to its details
        // by show_id with a fade transition.
        SharedPreferenceUtility.freeVideo = false
        SharedPreferenceUtility.showId = categoriesHomeListVideoModelList!![parentPosition].shows[adapterPosition].show_id.toString()
        val bundle = Bundle()
        bundle.putString("show_name", categoriesHomeListVideoModelList?.get(parentPosition)?.shows?.get(adapterPosition)?.show_name)
        bundle.putString("show_id", categoriesHomeListVideoModelList?.get(parentPosition)?.shows?.get(adapterPosition)?.show_id.toString())
        (TemplateApplication.getCurrentActivity() as HomeFragment).goToShowDetailsFragment(categoriesHomeListVideoModelList!![parentPosition].shows[adapterPosition].show_id)
        TemplateApplication.getCurrentActivity()?.overridePendingTransition(R.anim.fade_in,R.anim.fade_out)

    }

    /**
     * Routes a tap on a strip item by the show's type: NEWS stores the show and news ids and opens
     * news details, MAGAZINE opens the magazine list, BANNER only stores the show id and clears
     * freeVideo, and any other type stores the same two values without navigating here.
     */
    fun onNestedItemClicked(nestedPosition: Int, parentPosition: Int) {
        //to handle If the item is of a News
        if (categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].type == "NEWS") {
            SharedPreferenceUtility.freeVideo = false
            SharedPreferenceUtility.showId = categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].show_id.toString()
            SharedPreferenceUtility.newsId = categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].news_id
            val bundle = Bundle()
            bundle.putString("show_name", categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].show_name
            )
            bundle.putString("show_id", categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].news_id.toString()
            )
            (TemplateApplication.getCurrentActivity() as HomeFragment).loadNewsDetailsFragment()
            TemplateApplication.getCurrentActivity()?.overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        } else if (categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].type == "MAGAZINE") {
            (TemplateApplication.getCurrentActivity() as HomeFragment).goToMagazineList()
        } else if (categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].type == "BANNER") {
            SharedPreferenceUtility.showId = categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].show_id.toString()
            SharedPreferenceUtility.freeVideo = false
        } else { // anything else
            SharedPreferenceUtility.freeVideo = false
            SharedPreferenceUtility.showId = categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].show_id.toString()
            val bundle = Bundle()
            bundle.putString("show_name", categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].show_name
            )
            bundle.putString("show_id", categoriesHomeListVideoModelList!![parentPosition].shows[nestedPosition].show_id.toString()
            )
        }
    }

    /**
     * Holds the views of one row; the banner container's height is fixed once, when the holder is
     * created, from banner_orientation at that time.
     */
    inner class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ll_title: LinearLayout = itemView.findViewById(R.id.ll_title)
        var top_pager: ViewPagerCustomDuration? = itemView.findViewById(R.id.vp_top_viewpager)
        var tabLayout: TabLayout = itemView.findViewById(R.id.tl_tablayout)
        var lltop_banner: LinearLayout = itemView.findViewById(R.id.lltop_banner)
        var tv_title: TypefacedTextViewSemiBold = itemView.findViewById(R.id.tv_title)
        var rv_video_grid: RecyclerView = itemView.findViewById(R.id.rv_video_grid)
        var iv_category_redirect: ImageView = itemView.findViewById(R.id.iv_category_redirect)
        var rlLayout: RelativeLayout = itemView.findViewById(R.id.rlLayout)

        init {

            if (SharedPreferenceUtility.banner_orientation == "PORTRAIT") {
                var new_width = SharedPreferenceUtility.screenWidth!!
                // A portrait banner is 75% of the screen height with a 100 px top margin: a 2000
                // px screen gives 1500 px.
                var new_height = (SharedPreferenceUtility.screenHeight!! * 0.75)
                Log.d("LayoutParams", "new_width : $new_width")
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (new_height).toInt()
                )
                params.setMargins(0, 100, 0, 0)
                lltop_banner.layoutParams = params
            } else {
                var new_width = SharedPreferenceUtility.screenWidth!!
                // Other orientations use half the screen height minus 200 px: a 2000 px screen
                // gives 800 px.
                var new_height = (SharedPreferenceUtility.screenHeight!! * 0.5 - 200)
                // Only logged: integer division gives 1080 / 2 * 3 = 1620 for a 1080 px width, and
                // this value is not applied to the layout.
                val logged_height = new_width / 2 * 3
                Log.d("LayoutParams", "new_width : $new_width")
                Log.d("LayoutParams", "new_height : $logged_height")
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (new_height).toInt()
                )

                lltop_banner.layoutParams = params
            }
        }
    }
}
