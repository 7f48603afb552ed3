/*
 * A RecyclerView adapter that shows one row of show cards, as used inside a nested home list, and
 * sizes every card in code from a width passed in, the row type and the item's thumbnail
 * orientation. onBindViewHolder hands each item and the row-level type to MyViewHolder.bindData.
 * That method first sets layout params, then fills title or rank, tags, lock and free badges, the
 * Glide thumbnail, schedule times and watch progress. It ends by wiring item and remove clicks to
 * the callbacks given to the constructor. For SCHEDULE items, getScheduleItemTime stores parsed
 * dates in finalStartDateTime and finalEndDateTime, and getDay then reads those fields, so the two
 * calls must stay in that order within one bind. The remaining public methods mutate the backing
 * list and each sends the matching RecyclerView notification.
 */
package com.galvitix.android.ui.homeScreen.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.databinding.ItemVideosHorizontalBinding
import com.galvitix.android.ui.homeScreen.models.HomeListShow
import com.galvitix.android.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HomeListChildAdapter : RecyclerView.Adapter<HomeListChildAdapter.MyViewHolder> {
    /**
     * Backing list for all positions. It stays null unless the full constructor runs, and
     * updateList can replace it by reference.
     */
    private var videoList: MutableList<HomeListShow>? = null
    private lateinit var context: Context
    /**
     * Called with the tapped item and its type string from the item click listener set in
     * bindData.
     */
    private lateinit var onItemClick: (HomeListShow, String) -> Unit
    /**
     * Index of this row in the parent list. It is passed back unchanged through
     * removeitemClickListener so the caller can find which row an item belongs to.
     */
    private var parentPosition = 0
    /**
     * When true, cards fill the parent's width and only their height is computed. Otherwise the
     * isHome and type branches size them.
     */
    private var isVertical = false
    private var isHome = false
    /**
     * Total width in pixels from the caller, since it is mixed with getDimension results. Every
     * horizontal and vertical size below is derived from it.
     */
    private var width = 0
    private lateinit var onRemoveItemClicked: removeitemClickListener
    /**
     * Overwritten on every bind with the position of the holder bound last, so it does not
     * identify a particular item.
     */
    var itemPosition = 0
    /**
     * Row-level type compared against TOP_TRENDING, MAGAZINE, SCHEDULE and PODCAST in bindData. It
     * is distinct from each item's own show.type.
     */
    private var type: String? = ""
    /**
     * Row-level orientation, read only to pick the MAGAZINE image. Other items use their own
     * thumbnail_orientation.
     */
    private var thumbnail_orientation: String? = ""
    var rank: Int? = null

    /**
     * Stores nothing: videoList stays null and the lateinit fields stay unset, so binding and
     * counting rely on the full constructor having been used.
     */
    constructor(context: Context) {

    }

    /**
     * Starts with an empty list, so items arrive later through add, addAll or updateList.
     */
    constructor(
        context: Context,
        onItemClick: (HomeListShow, String) -> Unit,
        parentPosition: Int,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int,
        clickObj: removeitemClickListener,
        thumbnailorientation: String?,
        type: String?
    ) {
        videoList = ArrayList()
        this.context = context
        this.onItemClick = onItemClick
        this.parentPosition = parentPosition
        this.isVertical = isVertical
        this.isHome = isHome
        this.width = width
        onRemoveItemClicked = clickObj
        this.type = type
        thumbnail_orientation = thumbnailorientation
    }

    /**
     * Holds one inflated card binding. bindData runs again each time the holder is recycled, and
     * every branch that does not touch a view leaves that view as an earlier bind set it.
     */
    inner class MyViewHolder(private val listItemBinding: ItemVideosHorizontalBinding) :
        RecyclerView.ViewHolder(listItemBinding.root) {
        /**
         * Layout sizing comes first and reads only the adapter fields and the item's orientation.
         * Content binding follows only for a non-null show, while the click listeners are attached
         * in every case.
         */
        fun bindData(
            show: HomeListShow?,
            type: String?
        ) {
            // width left for the horizontal layouts after a fixed 30px inset
            val availableWidth = width - 30
            // Vertical example: width 1080 with dimen_14dp resolving to 42 px gives 540 - 42 = 498
            // wide and 498 * 4 / 7 = 284 high. Only the height is applied, because the params
            // width is MATCH_PARENT.
            if (isVertical) {
                val new_width = width / 2 - context.resources.getDimension(R.dimen.dimen_14dp).toInt()
                val new_height = (new_width * 4) / 7
                Log.d(
                    "IMG",
                    "width - $width"
                )
                Log.d(
                    "IMG",
                    "new_width - $new_width"
                )
                Log.d(
                    "IMG",
                    "new_height - $new_height"
                )
                val mainLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    new_height
                )
                listItemBinding.llMainLayout.layoutParams = mainLayoutParams
            } else {
                // Left unassigned here. Every branch below assigns both before use.
                var new_height: Int
                var new_width: Int

                // Home rows pick the size by row type first, then by show.type for continue
                // watching, then by the item's orientation. Non-home rows use a fixed size.
                if (isHome) {
                    if (type=="TOP_TRENDING"){
                        // With a null orientation, a TOP_TRENDING card is not resized at all, so a
                        // recycled holder keeps its previous params.
                        if (show?.thumbnail_orientation !=null) {
                            Log.d(
                                "App logger",
                                "thumbnail orientation ${show?.thumbnail_orientation}"
                            )
                            // String?.equals is null-safe and case-sensitive, so only exactly
                            // PORTRAIT takes this branch. Null or any other value falls to the
                            // landscape branch.
                            if ((show?.thumbnail_orientation.equals("PORTRAIT"))) {
                                // Portrait example: width 1080 gives availableWidth 1050,
                                // adjusted_width 1050 - 175 = 875, new_width 875 / 3 = 291 and
                                // new_height (291 - 15) * 3 / 2 = 414.
                                val adjusted_width =
                                    availableWidth - availableWidth / 6
                                // Integer division: the remainder is dropped.
                                new_width =
                                    adjusted_width / 3 // as 3 posters should be viewed at home screen
                                new_height = (new_width - 15) * 3 / 2 // 15 is a fixed padding , 3, 2 is hard coded aspect ratio for portrait images.
                                val mainLayoutParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    new_height
                                )
                                val showParentParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                // Only this TOP_TRENDING portrait case gives rlMain a fixed
                                // height, 20 px taller than the card. The other branches let it
                                // wrap its content.
                                val rlMainParams = FrameLayout.LayoutParams(
                                    new_width,
                                    new_height + 20
                                )
                                // Margins are raw pixels, not dp. The left margin spaces
                                // neighbouring cards, and it differs by branch: 30, 40 or 50.
                                showParentParams.setMargins(30, 0, 0, 0)
                                listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                                listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                                listItemBinding.rlMain.setLayoutParams(rlMainParams)
                            } else {
                                Log.d(
                                    "App logger",
                                    "thumbnail orientation ${show?.thumbnail_orientation}"
                                )
                                // Landscape example: availableWidth 1050 / 2.3 = 456.5, truncated
                                // to 456, and 456 * 4 / 7 = 260 high. That fits a little over two
                                // cards across.
                                new_width = (availableWidth / 2.3).toInt()
                                new_height = (new_width * 4) / 7
                                val mainLayoutParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    new_height
                                )
                                val showParentParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                val rlMainParams = FrameLayout.LayoutParams(
                                    new_width,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                showParentParams.setMargins(40, 0, 0, 0)
                                listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                                listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                                listItemBinding.rlMain.setLayoutParams(rlMainParams)
                            }
                        }
                    } else if (type == "MAGAZINE" || type == "SCHEDULE") {
                        // Unlike TOP_TRENDING, there is no null check here, so a null orientation
                        // is sized as landscape.
                        Log.d("App logger", "thumbnail orientation ${show?.thumbnail_orientation}")
                        if ((show?.thumbnail_orientation.equals("PORTRAIT"))) {
                            val adjusted_width =
                                availableWidth - availableWidth / 6
                            new_width =
                                adjusted_width / 3 // as 3 posters should be viewed at home screen
                            new_height = (new_width - 15) * 3 / 2 // 15 is a fixed padding , 3, 2 is hard coded aspect ratio for portrait images.
                            val mainLayoutParams = RelativeLayout.LayoutParams(
                                new_width,
                                new_height
                            )
                            val showParentParams = RelativeLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            val rlMainParams = FrameLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            showParentParams.setMargins(30, 0, 0, 0)
                            listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                            listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                            listItemBinding.rlMain.setLayoutParams(rlMainParams)
                        } else {
                            Log.d("App logger", "thumbnail orientation ${show?.thumbnail_orientation}")
                            new_width = (availableWidth / 2.3).toInt()
                            new_height = (new_width * 4) / 7
                            val mainLayoutParams = RelativeLayout.LayoutParams(
                                new_width,
                                new_height
                            )
                            val showParentParams = RelativeLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            val rlMainParams = FrameLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            showParentParams.setMargins(30, 0, 0, 0)
                            listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                            listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                            listItemBinding.rlMain.setLayoutParams(rlMainParams)
                        }

                    }else if(type == "PODCAST"){
                        // Sizing matches MAGAZINE and SCHEDULE exactly. Only the logged value
                        // differs in the landscape branch.
                        Log.d("App logger", "thumbnail orientation ${show?.thumbnail_orientation}")
                        if ((show?.thumbnail_orientation.equals("PORTRAIT"))) {
                            val adjusted_width =
                                availableWidth - availableWidth / 6
                            new_width =
                                adjusted_width / 3 // as 3 posters should be viewed at home screen
                            new_height = (new_width - 15) * 3 / 2 // 15 is a fixed padding , 3, 2 is hard coded aspect ratio for portrait images.
                            val mainLayoutParams = RelativeLayout.LayoutParams(
                                new_width,
                                new_height
                            )
                            val showParentParams = RelativeLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            val rlMainParams = FrameLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            showParentParams.setMargins(30, 0, 0, 0)
                            listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                            listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                            listItemBinding.rlMain.setLayoutParams(rlMainParams)
                        } else {
                            // The logged value is the global category orientation, while the size
                            // still follows the item's own orientation checked above.
                            Log.d("App logger", "thumbnail orientation ${SharedPreferenceUtility.category_thumbnail_orientation}")
                            new_width = (availableWidth / 2.3).toInt()
                            new_height = (new_width * 4) / 7
                            val mainLayoutParams = RelativeLayout.LayoutParams(
                                new_width,
                                new_height
                            )
                            val showParentParams = RelativeLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            val rlMainParams = FrameLayout.LayoutParams(
                                new_width,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            showParentParams.setMargins(30, 0, 0, 0)
                            listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                            listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                            listItemBinding.rlMain.setLayoutParams(rlMainParams)
                        }
                    }
                    else if (show?.type == "CONTINUE_WATCHING") {
                        // Reached only when the row type matched none of the branches above, and
                        // it tests the item's type rather than the row's.
                        Log.d("App logger", "video continue watch${show?.video_id}")
                        // The play icon, progress bar and remove button are made visible here and
                        // nowhere else in the adapter.
                        listItemBinding.llPlayImage.visibility = View.VISIBLE
                        listItemBinding.llPercentage.visibility = View.VISIBLE
                        listItemBinding.llRemoveIcon.visibility = View.VISIBLE
                        // As with TOP_TRENDING, a null orientation skips resizing for
                        // continue-watching cards.
                        if (show?.thumbnail_orientation!=null) {
                            Log.d(
                                "App logger",
                                "thumbnail orientation ${show?.thumbnail_orientation}"
                            )
                            if ((show?.thumbnail_orientation.equals("PORTRAIT"))) {
                                val adjusted_width =
                                    availableWidth - availableWidth / 6
                                new_width =
                                    adjusted_width / 3 // as 3 posters should be viewed at home screen
                                new_height = (new_width - 15) * 3 / 2 // 15 is a fixed padding , 3, 2 is hard coded aspect ratio for portrait images.
                                val mainLayoutParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    new_height
                                )
                                val showParentParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                val rlMainParams = FrameLayout.LayoutParams(
                                    new_width,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                showParentParams.setMargins(50, 0, 0, 0)
                                listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                                listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                                listItemBinding.rlMain.setLayoutParams(rlMainParams)
                            } else {
                                Log.d(
                                    "App logger",
                                    "thumbnail orientation ${show?.thumbnail_orientation}"
                                )
                                new_width = (availableWidth / 2.3).toInt()
                                new_height = (new_width * 4) / 7
                                val mainLayoutParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    new_height
                                )
                                val showParentParams = RelativeLayout.LayoutParams(
                                    new_width,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                val rlMainParams = FrameLayout.LayoutParams(
                                    new_width,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                showParentParams.setMargins(40, 0, 0, 0)
                                listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                                listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                                listItemBinding.rlMain.setLayoutParams(rlMainParams)
                            }
                        }
                    } else if ((show?.thumbnail_orientation.equals("PORTRAIT"))) {
                        // Fallback for other home rows, using the same portrait arithmetic as the
                        // branches above.
                        val adjusted_width =
                            availableWidth - availableWidth / 6
                        new_width =
                            adjusted_width / 3 // as 3 posters should be viewed at home screen
                        new_height = (new_width - 15) * 3 / 2 // 15 is a fixed padding , 3, 2 is hard coded aspect ratio for portrait images.
                        Log.d(
                            "App logger",
                            "new_height=$new_height,new_width=$new_width"
                        )
                        val mainLayoutParams = RelativeLayout.LayoutParams(
                            new_width,
                            new_height
                        )
                        val showParentParams = RelativeLayout.LayoutParams(
                            new_width,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        val rlMainParams = FrameLayout.LayoutParams(
                            new_width,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        showParentParams.setMargins(30, 0, 0, 0)
                        listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                        listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                        listItemBinding.rlMain.setLayoutParams(rlMainParams)
                    } else {
                        // The log shows the global category orientation, but the branch is chosen
                        // by the item's orientation being anything other than PORTRAIT, including
                        // null.
                        Log.d("App logger", "thumbnail orientation ${SharedPreferenceUtility.category_thumbnail_orientation}")
                        new_width = (availableWidth / 2.3).toInt()
                        new_height = (new_width * 4) / 7
                        val mainLayoutParams = RelativeLayout.LayoutParams(
                            new_width,
                            new_height
                        )
                        val showParentParams = RelativeLayout.LayoutParams(
                            new_width,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        val rlMainParams = FrameLayout.LayoutParams(
                            new_width,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        showParentParams.setMargins(30, 0, 0, 0)
                        listItemBinding.llMainLayout.layoutParams = mainLayoutParams
                        listItemBinding.cvShowParent.setLayoutParams(showParentParams)
                        listItemBinding.rlMain.setLayoutParams(rlMainParams)
                    }
                } else {
                    // Non-home horizontal rows ignore width and orientation and use fixed 128 x
                    // 165 pixel cards.
                    new_width = 128
                    new_height = 165
                    val mainLayoutParams = RelativeLayout.LayoutParams(
                        new_width,
                        new_height
                    )
                    listItemBinding.llMainLayout.layoutParams = mainLayoutParams

                }
            }

            // With a null show, the views keep what they showed for the previous item, and only
            // the click listeners are refreshed.
            if (show != null) {
                listItemBinding.homeListShow = show
                // Title priority: show_name first, then video_title, otherwise the title is
                // hidden.
                if (!show.show_name.isNullOrEmpty()) {
                    // Decided by the row type passed in, not by the item, so every card in a
                    // trending row shows a rank instead of its name.
                    if (type == "TOP_TRENDING") {
                        listItemBinding.tvRank.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.top_trending_text
                            )
                        )
                        listItemBinding.tvShowTitle.visibility = View.GONE
                        listItemBinding.tvShowTitle.text = ""
                        listItemBinding.tvRank.visibility = View.VISIBLE
                        Log.d("App logger", "order ${show.order}")
                        listItemBinding.tvRank.text = show.order.toString()
                        // The rank shown is one-based from the holder's position, so the first
                        // card shows 1.
                        listItemBinding.tvRank.text = (position + 1).toString()
                    } else {
                        listItemBinding.tvRank.visibility = View.GONE
                        listItemBinding.tvShowTitle.visibility = View.VISIBLE
                        listItemBinding.tvShowTitle.text = show.show_name
                    }
                } else if (!show.video_title.isNullOrEmpty()) {

                    // The rank view is not hidden in this branch, so a recycled trending holder
                    // can still show its rank here.
                    listItemBinding.tvShowTitle.visibility = View.VISIBLE
                    listItemBinding.tvShowTitle.text = show.video_title
                } else {
                    listItemBinding.tvShowTitle.visibility = View.GONE
                    listItemBinding.tvShowTitle.text = ""
                }
                if (show.type == "LIVE") {
                    listItemBinding.tvLiveTag.visibility = View.VISIBLE
                } else {
                    listItemBinding.tvLiveTag.visibility = View.GONE
                }
                // The free badge and lock icon are updated only while the flag is exactly true.
                // Otherwise they keep whatever visibility they had.
                if (SharedPreferenceUtility.isSubscription_mandatory_flag == true){
                    if (show.is_free_video == true){
                        listItemBinding.freeVideo.visibility = View.VISIBLE
                    }else{
                        listItemBinding.freeVideo.visibility = View.GONE
                    }
                    if (show.is_locked == true){
                        listItemBinding.lockIcon.visibility = View.VISIBLE
                    }else{
                        listItemBinding.lockIcon.visibility = View.GONE
                    }
                }
                itemPosition = position

                Log.d("App logger", "Type ${show.type}")
                // Image source depends on item type: MAGAZINE uses the row's orientation, SCHEDULE
                // always uses thumbnail, and all others use the item's orientation with a global
                // fallback.
                if (show.type == "MAGAZINE") {
                    listItemBinding.tvShowTitle.visibility = View.VISIBLE
                    val img_link: String? =
                        if (thumbnail_orientation == "PORTRAIT") show.logo else show.logo_thumb
                    Log.d("App logger", "logo ${show.logo}")

                    // On a failed load, Glide shows the placeholder drawable through the error
                    // request. The decode is bounded to 400 x 600 and scaled with fitCenter.
                    Glide.with(context)
                        .load(img_link)
                        .error(
                            Glide.with(context)
                                .load(ContextCompat.getDrawable(context, R.drawable.ic_placeholder))
                        )
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .apply(RequestOptions.fitCenterTransform())
                        .apply(RequestOptions.overrideOf(400, 600))
                        .into(listItemBinding.ivThumbnail)
                } else if (show.type == "SCHEDULE") {
                    // starttime and endtime must be non-null for SCHEDULE items, or the !! throws.
                    // The result has the form start-end in device local time, such as 3:30 PM-4:30
                    // PM.
                    val scheduleTime: String? = getScheduleItemTime(
                        show.starttime!!.toString(),
                        show.endtime!!.toString(),
                        position
                    )

                    // Reads the fields just written by getScheduleItemTime, so swapping these two
                    // calls would use the previous item's dates.
                    val status: String? = getDay(finalStartDateTime, finalEndDateTime, position)
                    Log.d("App logger", "status $status")
                    Log.d("App logger", "time $scheduleTime")
                    listItemBinding.llScheduleDetails.visibility = View.VISIBLE
                    listItemBinding.tvScheduleStatus.text = status
                    listItemBinding.tvScheduleTime.text = scheduleTime

                    listItemBinding.tvShowTitle.visibility = View.VISIBLE
                    val thumbnail = show.thumbnail
                    Log.d("App logger", "live guide thumbnail $thumbnail")
                    Glide.with(context)
                        .load(thumbnail)
                        .error(
                            Glide.with(context)
                                .load(ContextCompat.getDrawable(context, R.drawable.ic_placeholder))
                        )
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .apply(RequestOptions.fitCenterTransform())
                        .apply(RequestOptions.overrideOf(400, 600))
                        .into(listItemBinding.ivThumbnail)

                } else {
                    // An item orientation of PORTRAIT uses logo. When the item's orientation is
                    // null, the global SharedPreferenceUtility orientation decides. Anything else
                    // uses logo_thumb.
                    val img_link: String? =
                        if (show.thumbnail_orientation == "PORTRAIT" || (show.thumbnail_orientation == null && SharedPreferenceUtility.thumbnail_orientation == "PORTRAIT")
                        ) show.logo else show.logo_thumb
                    Glide.with(context)
                        .load(img_link)
                        .error(
                            Glide.with(context)
                                .load(ContextCompat.getDrawable(context, R.drawable.ic_placeholder))
                        )
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .apply(RequestOptions.fitCenterTransform())
                        .apply(RequestOptions.overrideOf(400, 600))
                        .into(listItemBinding.ivThumbnail)
                }
                if (show.type == "CONTINUE_WATCHING") {
                    // watched_percentage is taken as 0 to 100, and constrainPercentWidth needs a
                    // fraction, so 45 becomes 0.45 of the parent's width.
                    val percentage = show.watched_percentage.toFloat() / 100
                    // The ConstraintSet is cloned from llPercentage so that only the bar's size
                    // changes and its other constraints stay intact.
                    val clSetProgress = ConstraintSet()
                    clSetProgress.clone(listItemBinding.llPercentage)
                    clSetProgress.constrainPercentWidth(R.id.cl_video_percentage, percentage)
                    clSetProgress.constrainPercentHeight(R.id.cl_video_percentage, .7F)
                    clSetProgress.applyTo(listItemBinding.llPercentage)
                }
            }

            // Uses the item-click callback of the adapter that created this holder and passes the
            // item's type as a string.
            itemView.setOnClickListener {
                if (show != null) {
                    onItemClick(show, show.type.toString())
                }
            }

            // absoluteAdapterPosition is read at click time, not at bind time, so it follows later
            // inserts and removals. It is -1 while the item is being removed. The rows share one
            // view pool, so the click goes to the row adapter the holder is bound to now, which
            // need not be the one that created it.
            listItemBinding.llRemoveIcon.setOnClickListener {
                // This log prints the creating adapter's parentPosition. Inside the with block
                // below, parentPosition resolves to the bound adapter's field instead.
                Log.d(
                    "App logger",
                    "parent pos $parentPosition , absolute pos $absoluteAdapterPosition"
                )
                with(bindingAdapter as HomeListChildAdapter) { onRemoveItemClicked.onRemoveItemClicked(
                    parentPosition,
                    absoluteAdapterPosition
                ) }
            }
        }
    }


    /**
     * The card is inflated with attachToRoot false because RecyclerView attaches the view itself.
     */
    @NonNull
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(
            ItemVideosHorizontalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Passes the row-level type, not the item's type, so all cards in one adapter share the same
     * sizing branch.
     */
    override fun onBindViewHolder(
        @NonNull holder: MyViewHolder,
        position: Int
    ) {
        holder.bindData(
            videoList?.get(position),
            type
        )
    }

    /**
     * Indexes outside the list, or any index while the list is null, are ignored. Otherwise only
     * that one removal is animated.
     */
    fun removeItem(position: Int) {
        if (position >= 0 && position < videoList?.size ?: 0) {
            videoList?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up here.
     * A null argument keeps the old list, but a full refresh is still sent.
     */
    fun updateList(list: MutableList<HomeListShow?>?) {
        if (list != null) {
            videoList = list as MutableList<HomeListShow>?
        }
        notifyDataSetChanged()
    }

    /**
     * Null entries are skipped, and each added item sends its own insert notification.
     */
    fun addAll(shows: List<HomeListShow?>) {
        for (result in shows) {
            if (result != null) {
                add(result)
            }
        }
    }

    /**
     * Appends at the end and notifies that last index, for example index 3 after the fourth add.
     */
    fun add(r: HomeListShow) {
        videoList!!.add(r)
        notifyItemInserted(videoList!!.size - 1)

    }

    /**
     * Removes items one at a time from the front, sending one removal notification per item
     * instead of a single refresh.
     */
    fun clear() {
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * Throws for an index outside the list, and throws if the list is null.
     */
    fun getItem(position: Int): HomeListShow {
        return videoList!![position]
    }

    /**
     * Removes the first element equal to model. If none matches, nothing changes and nothing is
     * notified.
     */
    fun remove(model: HomeListShow) {
        val position = videoList!!.indexOf(model)
        if (position > -1) {
            videoList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Empties the list in place and sends one full refresh, unlike clear.
     */
    fun clearAll() {
        videoList!!.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return videoList!!.size
    }

    /**
     * Receives the row index given at construction and the item's adapter position at the time of
     * the click.
     */
    interface removeitemClickListener {
        fun onRemoveItemClicked(
            parentPosition: Int,
            adapterPosition: Int
        )
    }

    /**
     * Written by getScheduleItemTime and read by getDay during the same bind. They hold the last
     * SCHEDULE item parsed, or null after a parse failure.
     */
    var finalStartDateTime: Date? = null
    var finalEndDateTime: Date? = null
    /**
     * Splits each ISO-like value at T, parses the two halves as UTC, and formats them in the
     * device zone. The position argument is not read.
     */
    private fun getScheduleItemTime(starttime: String, endtime: String, position: Int): String? {
        val startTimePart: String
        val endTimePart: String

        val startDatePart: String
        val endDatePart: String
        var finalStartTime = ""
        var finalEndTime = ""

        if (starttime.contains("T")) {

            val splitDateTime = starttime.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Needs exactly one T with text on both sides. Any other shape leaves both parts
            // empty, and the later parse then throws.
            if (splitDateTime?.size == 2) {
                startDatePart = splitDateTime[0]
                startTimePart = splitDateTime[1]

            } else {
                startTimePart = ""
                startDatePart = ""
            }
        } else {
            startTimePart = ""
            startDatePart = ""
        }
        if (endtime.contains("T")) {

            val splitDateTime = endtime.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (splitDateTime?.size == 2) {
                endDatePart = splitDateTime[0]
                endTimePart = splitDateTime[1]

            } else {
                endTimePart = ""
                endDatePart = ""
            }
        } else {
            endTimePart = ""
            endDatePart = ""
        }

        val localTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // Built without an explicit locale and fixed to UTC, so the incoming text is always read
        // as UTC.
        val serverTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        serverTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
        // No time zone is set, so this formatter uses the device zone. For example, 14:30:00 UTC
        // shows as 3:30 PM on a device one hour ahead.
        val displayTimeFormatter = SimpleDateFormat(
            "h:mm a",
            Locale.getDefault()
        ) //  "hh:mm" - 09:00, "h:mm a" - 9:00 AM

        try {
            val date_time = "$startDatePart $startTimePart"
            // parse(String) needs only a leading match, so any text after the seconds, such as
            // fractions or a zone letter, is ignored.
            val date = serverTimeFormatter.parse(date_time)
            val localStartDateTime =
                localTimeFormatter.format(date) //server time is converted to specified device's local time

            //extracting only time from full date and time
            finalStartTime = displayTimeFormatter.format(date)

            Log.d("App logger", "finalStartTime $finalStartTime")

            // Formatting and reparsing in the same local zone gives the same instant, truncated to
            // whole seconds.
            finalStartDateTime = localTimeFormatter.parse(localStartDateTime)
            Log.d("App logger", "finalStartDateTime $finalStartDateTime")

            val end_date_time = "$endDatePart $endTimePart"
            // If this end parse fails, the start time has already been set, so the method returns
            // something like 3:30 PM- with an empty end.
            val end_date = serverTimeFormatter.parse(end_date_time)
            val localEndDateTime =
                localTimeFormatter.format(end_date) //server time is converted to specified device's local time

            //extracting only time from full date and time
            finalEndTime = displayTimeFormatter.format(end_date)

            Log.d("App logger", "finalEndTime $finalEndTime")

            finalEndDateTime = localTimeFormatter.parse(localEndDateTime)
            Log.d("App logger", "finalEndDateTime $finalEndDateTime")

        } catch (e: java.lang.Exception) {
            Log.e("exception date", "")
            // No status from an earlier item's dates
            finalStartDateTime = null
            finalEndDateTime = null

        }

        // When both parses fail, the result is just a dash.
        return "$finalStartTime-$finalEndTime"
    }

   /**
    * Returns the text of AppUtils.getDay for the two dates, or an empty string when either date is
    * null.
    */
   private fun getDayForScheduleItem(start_date: Date?, end_date: Date?): String {
        var day = ""
        if (start_date != null && end_date != null) {
            day = AppUtils.getDay(start_date, end_date).toString()
        }
        Log.d("App logger", "Apputils.getday")
        return day
    }

    /**
     * Returns an empty status or the start date in MM-dd-yy form, based on the current device
     * time. The position argument is not read.
     */
    private fun getDay(start_date: Date?, end_date: Date?, position: Int): String? {
        val calendar = Calendar.getInstance()
        val time: Date = calendar.time
        Log.d("App logger", "current date $time")
        val format =
            SimpleDateFormat("MM-dd-yy", Locale.getDefault()) //  "hh:mm" - 09:00, "h:mm a" - 9:00 AM
        val currentDate = time
        var status = ""
        if (start_date != null && end_date != null) {
            // The status is computed only when now is strictly before the start, or at or after
            // the end. An item airing now, including exactly at its start, gets an empty status.
            if ((!currentDate.after(start_date) || !currentDate.before(end_date)) &&
                (currentDate != start_date)
            ) { //to check current date with start date and end date
                val day = getDayForScheduleItem(start_date, end_date)
                // A non-empty day other than Today, in any case, shows the start date. Today or an
                // empty day leaves the status empty.
                if (!(day == null || day.isEmpty())) {
                    if (!day.equals("Today", ignoreCase = true)) status =
                        format.format(start_date) //to get the start date in mm - dd - yy format
                } else {
                    status = day
                }
            }
        }
        return status
    }

    /**
     * True when the backing list has no items.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

}
