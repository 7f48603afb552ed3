/*
 * Shows search results as cards in a RecyclerView, each with a thumbnail, a title and optional
 * free and lock badges. A holder sizes its card once when created, from the stored screen width
 * and thumbnail orientation, and then saves those layout params. onBindViewHolder fills the views,
 * gives podcast items a wider, shorter card and puts the saved params back for every other type.
 * Images load through Glide with a placeholder and an error drawable. The add, remove and clear
 * methods each change showList and then send the matching RecyclerView change notification.
 */
package com.galvitix.android.ui.explore

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.models.Shows

class SearchAdapterVideos(
    private val context: Context,
    private var itemclickListener: itemClickListener,
    width: Int

) :
    RecyclerView.Adapter<SearchAdapterVideos.MyViewHolder>() {
    /**
     * Set from SharedPreferenceUtility.getScreenWidth() by each holder's init and by every podcast
     * bind, so it holds whichever value was read last.
     */
    private var width: Int = 0
    /**
     * Overwritten on every bind, so it holds the position bound most recently, which need not be
     * the row on screen or the row clicked.
     */
    var itemPosition = 0
    /**
     * Starts as the adapter's own list, but after updateList it is the caller's list, so add,
     * remove and clearAll also change that list.
     */
    var showList: MutableList<Shows> = ArrayList()


    /**
     * Inner so that init can write the adapter's width and reach itemclickListener.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var iv_thumbnail: ImageView
        var tv_show_title: TypefacedTextViewSemiBold
        var ll_main_layout: FrameLayout
        var cv_show_parent: CardView
        var rl_main: RelativeLayout
        var free_icon: ImageView
        var lock_icon: ImageView

        init {
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            tv_show_title = itemView.findViewById(R.id.tv_show_title)
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout)
            cv_show_parent = itemView.findViewById(R.id.cv_show_parent)
            rl_main = itemView.findViewById(R.id.rl_main)
            free_icon = itemView.findViewById(R.id.free_video)
            lock_icon = itemView.findViewById(R.id.lock_icon)


            // Throws if no screen width has been stored, so the width must be saved before the
            // first holder is created.
            width = SharedPreferenceUtility.getScreenWidth()!!

            // Card size depends on the screen width and the thumbnail orientation
            val new_width: Int
            val new_height: Int
            val image_height: Int
            // This is an exact, case-sensitive match, so any other value, lowercase "portrait"
            // included, takes the landscape sizing below.
            if (SharedPreferenceUtility.getThumbnail_orientation().equals(
                    "PORTRAIT", ignoreCase = false
                )
            ) {
                // Example with width 1080: new_width is 360, new_height is 300 and image_height is
                // 450, a 2:3 tall frame.
                new_width = width / 3
                new_height = new_width - 60
                image_height = new_height * 3 / 2

                val lay_parms = RelativeLayout.LayoutParams(new_width, image_height)
                val lay_parms_show_parent = RelativeLayout.LayoutParams(
                    new_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val rl_main_parms = FrameLayout.LayoutParams(
                    new_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lay_parms_show_parent.leftMargin = 20
                lay_parms_show_parent.topMargin = 30
                lay_parms_show_parent.rightMargin = 30
                ll_main_layout.setLayoutParams(lay_parms)
                cv_show_parent.setLayoutParams(lay_parms_show_parent)
                rl_main.setLayoutParams(rl_main_parms)
            } else {
                // Example with width 1080: 1080 / 2.3 is 469.56, truncated to 469, and 469 * 9 /
                // 16 is 263, a 16:9 image; this branch sizes iv_thumbnail rather than
                // ll_main_layout.
                new_width = (width / 2.3).toInt()
                image_height = new_width * 9 / 16
                Log.d("IMG", "width - $width")
                Log.d("IMG", "new_width - $new_width")
                Log.d("IMG", "new_height - $image_height")
                val lay_parms =
                    FrameLayout.LayoutParams(new_width, image_height)

                val lay_parms_show_parent = RelativeLayout.LayoutParams(
                    new_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lay_parms_show_parent.leftMargin = 5
                lay_parms_show_parent.rightMargin = 5
                lay_parms_show_parent.topMargin = 30
                iv_thumbnail.setLayoutParams(lay_parms)
                cv_show_parent.setLayoutParams(lay_parms_show_parent)
            }
            // adapterPosition can be RecyclerView.NO_POSITION while the row is being removed or
            // the data is changing, and the listener receives that value as it is.
            itemView.setOnClickListener {
                itemclickListener?.onSearchShowVideoItemClicked(
                    adapterPosition
                )
            }
        }

        // The sizes set above, which a podcast bind replaces and any other bind puts back.
        val main_layout_parms: ViewGroup.LayoutParams = ll_main_layout.layoutParams
        // These initializers run after init, so they capture the params init has just set, and
        // placed above init they would hold the inflated ones. Podcast binds assign new params
        // objects, so the saved objects are left unchanged.
        val show_parent_parms: ViewGroup.LayoutParams = cv_show_parent.layoutParams
    }

    /**
     * Sizing runs once per holder in init. A podcast bind resizes the holder, and a later bind of
     * any other item restores the size from init.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_videos_vertical, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        var thumbnail_url = ""
        itemPosition = position

        // Badges are updated only when subscription is mandatory: the free badge shows for a free
        // item and the lock badge for a locked item, and each shows only when the user has no
        // subscription.
        if (SharedPreferenceUtility.isSubscription_mandatory_flag() == true) {
            if (showList[position].is_free_video == true) {
                // The !! throws if the subscription status is null.
                if (!SharedPreferenceUtility.isUserHasAnySubscriptionTaken()!!) {
                    holder.free_icon.visibility = View.VISIBLE
                } else {
                    holder.free_icon.visibility = View.GONE
                }
            } else {
                holder.free_icon.visibility = View.GONE
            }
            if (showList[position].is_locked == true) {
                if (!SharedPreferenceUtility.isUserHasAnySubscriptionTaken()!!) {
                    holder.lock_icon.visibility = View.VISIBLE
                } else {
                    holder.lock_icon.visibility = View.GONE
                }
            } else {
                holder.lock_icon.visibility = View.GONE
            }
        }



        // Podcasts always use logoThumb, while other types use logo in portrait and logoThumb
        // otherwise; a null logo becomes the text "null" through toString().
        if (showList[position].type.equals(
                "PODCAST", ignoreCase = false
            )
        ) {
            thumbnail_url = showList[position].logoThumb.toString()
            Log.d("Logo", showList[position].logoThumb.toString())
        } else {
            thumbnail_url = if (SharedPreferenceUtility.getThumbnail_orientation()
                    .equals("PORTRAIT", ignoreCase = false)
            ) {
                Log.d("Logo", showList[position].logo.toString())
                showList[position].logo.toString()
            } else {
                Log.d("Logo", showList[position].logoThumb.toString())
                showList[position].logoThumb.toString()
            }

        }
        Log.e("ThumbnailUrlA", thumbnail_url)
        // A missing or empty name makes the title INVISIBLE rather than GONE, so it keeps its
        // space and the card height does not change.
        if (showList[position].showName != null && showList[position].showName!!.isNotEmpty()) {
            holder.tv_show_title.visibility = View.VISIBLE
            // The trim removes leading and trailing characters up to and including the space, so
            // control characters are removed as well.
            holder.tv_show_title.text = showList[position].showName!!.trim { it <= ' ' }
            Log.d("show name", showList[position].showName.toString())
        } else {
            holder.tv_show_title.visibility = View.INVISIBLE
        }

        // FIT_XY stretches the bitmap to fill the fixed frame and ignores its aspect ratio.
        holder.iv_thumbnail.scaleType = ImageView.ScaleType.FIT_XY
        val lay_parms: RelativeLayout.LayoutParams
        if (showList[position].type.equals(
                "PODCAST", ignoreCase = false
            )
        ) {
            // Example with width 1080: new_width is 469 and image_height is 469 * 4 / 7 = 268, so
            // podcasts get a wider, shorter frame than portrait cards.
            width = SharedPreferenceUtility.getScreenWidth()!!
            val new_width = (width / 2.3).toInt()
            val image_height = new_width * 4 / 7
            Log.d("IMG", "width - $width")
            Log.d("IMG", "new_width - $new_width")
            Log.d("IMG", "new_height - $image_height")
            lay_parms = RelativeLayout.LayoutParams(
                new_width,
                image_height
            )

            val lay_parms_show_parent = RelativeLayout.LayoutParams(
                new_width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lay_parms_show_parent.leftMargin = 10
            lay_parms_show_parent.topMargin = 30
            holder.ll_main_layout.layoutParams = lay_parms
            holder.cv_show_parent.layoutParams = lay_parms_show_parent

            // The placeholder shows while loading, and the error branch runs a second request for
            // the same drawable; the image is decoded to fit within 400 x 600 with fitCenter,
            // which keeps its aspect ratio inside those bounds.
            Glide.with(context)
                .load(thumbnail_url)
                .error(
                    Glide.with(context).load(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_placeholder_category
                        )
                    )
                )
                .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.overrideOf(200 * 2, 300 * 2))
                .into(holder.iv_thumbnail)
        } else {
            // Needed because holders are reused: without it, a holder that last showed a podcast
            // would keep the podcast size for this item.
            holder.ll_main_layout.layoutParams = holder.main_layout_parms
            holder.cv_show_parent.layoutParams = holder.show_parent_parms
            if (SharedPreferenceUtility.getThumbnail_orientation().equals(
                    "PORTRAIT", ignoreCase = false
                )
            ) {
                Glide.with(context)
                    .load(thumbnail_url)
                    .error(
                        Glide.with(context).load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_placeholder
                            )
                        )
                    )
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(
                        RequestOptions
                            .fitCenterTransform()
                    )
                    .apply(RequestOptions.overrideOf(200 * 2, 300 * 2))
                    .into(holder.iv_thumbnail)
            } else {
                Glide.with(context)
                    .load(thumbnail_url)
                    .error(
                        Glide.with(context).load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_placeholder_category
                            )
                        )
                    )
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(
                        RequestOptions
                            .fitCenterTransform()
                    )
                    .apply(RequestOptions.overrideOf(200 * 2, 300 * 2))
                    .into(holder.iv_thumbnail)
            }
        }
    }

    override fun getItemCount(): Int {
        return  showList.size
    }

    interface itemClickListener {
        fun onSearchShowVideoItemClicked(adapterPosition: Int)
    }

    /**
     * Keeps the passed list itself rather than a copy, then redraws every row.
     */
    fun updateList(list: MutableList<Shows>) {
        showList = list
        notifyDataSetChanged()
    }

    /**
     * Each item is added with its own insert notification, so a long list sends one notification
     * per item.
     */
    fun addAll(shows: List<Shows>) {
        for (res in shows) {
            add(res)
        }
    }

    fun add(r: Shows) {

        showList.add(r)
        notifyItemInserted(showList.size - 1)
    }

    /**
     * Removes the first item over and over, sending one removal notification per row, whereas
     * clearAll empties the list with a single full refresh.
     */
    fun clear() {
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getItem(position: Int): Shows {
        return showList[position]
    }


    /**
     * indexOf compares with equals, so only the first equal item is removed, and a model not in
     * the list is ignored.
     */
    fun remove(model: Shows) {
        val position = showList.indexOf(model)
        if (position > -1) {
            showList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Clears in place, so a list passed to updateList is emptied for the caller too.
     */
    fun clearAll() {
        showList.clear()
        notifyDataSetChanged()
    }


    fun isEmpty(): Boolean {
        return itemCount == 0
    }
}
