/*
 * Shows a list of episode videos as RecyclerView rows, each with a thumbnail, title, description,
 * duration and free or locked badges. Row size is fixed once per row view when it is created, from
 * the stored screen width and the thumbnail orientation preference. Row content is filled in each
 * time a row is bound, and the same orientation preference chooses both the layout direction and
 * which thumbnail address is loaded. A tap records the row position, reports it to the listener
 * given to the constructor, then redraws every row.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewRegular
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.models.ShowVideoDetailsModel

/**
 * The list is a public var with no custom setter, so assigning a new list does not redraw anything
 * until the caller notifies the adapter.
 */
class ShowSeasonAdapter(
    private val context: Context,
    private val thisItemClickListener: itemClickListener,
    var videoModelUpdatedList: List<ShowVideoDetailsModel>
) : RecyclerView.Adapter<ShowSeasonAdapter.ViewHolder>() {
    /**
     * Holds the last chosen position, set either by setSelected or by a row tap.
     */
    var row_index = 0
    /**
     * Screen width in pixels, read once in the init block at the end of the class and then used by
     * every ViewHolder to size its row.
     */
    private val width: Int
    fun setSelected(index: Int) {
        row_index = index
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): ShowVideoDetailsModel {
        return videoModelUpdatedList[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_season, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // Every visibility below is set in both directions, because a recycled row view still
        // carries the previous row's state.
        if (videoModelUpdatedList.size != 0) {
            // The comparison is case sensitive, so only the exact text "PORTRAIT" picks the
            // vertical layout, and any other value, including "portrait", falls to the horizontal
            // one.
            if (SharedPreferenceUtility.thumbnail_orientation.equals(
                    "PORTRAIT",
                    ignoreCase = false
                )
            ) {
                holder.ll_episode.orientation = LinearLayout.VERTICAL
            } else {
                holder.ll_episode.orientation = LinearLayout.HORIZONTAL
            }
            Log.d("TV TITTLE", videoModelUpdatedList[i].videoTitle.toString())
            // A null or empty title hides the view instead of showing blank space.
            if (videoModelUpdatedList[i].videoTitle != null) {
                if (videoModelUpdatedList[i].videoTitle!!.length > 0) {
                    holder.tv_show_title.text = videoModelUpdatedList[i].videoTitle
                    holder.tv_show_title.visibility = View.VISIBLE
                } else {
                    holder.tv_show_title.visibility = View.GONE
                }
            } else {
                holder.tv_show_title.visibility = View.GONE
            }
            // A null flag is treated like false and hides the badge.
            if (videoModelUpdatedList[i].is_free_video != null) {
                if (videoModelUpdatedList[i].is_free_video!!) {
                    holder.free_video.visibility = View.VISIBLE
                } else {
                    holder.free_video.visibility = View.GONE
                }
            } else {
                holder.free_video.visibility = View.GONE
            }


            if (videoModelUpdatedList[i].is_locked != null) {
                if (videoModelUpdatedList[i].is_locked!!) {
                    holder.lock_video.visibility = View.VISIBLE
                } else {
                    holder.lock_video.visibility = View.GONE
                }
            } else {
                holder.lock_video.visibility = View.GONE
            }
            if (videoModelUpdatedList[i].videoDescription != null) {
                // Only the raw length is checked here, so a description made only of whitespace
                // passes, trims to empty and leaves a visible but blank view.
                if (videoModelUpdatedList[i].videoDescription!!.length != 0) {
                    Log.d(
                        "TV DESCRIPTION",
                        videoModelUpdatedList[i].videoDescription.toString()
                    )
                    var videoDescription = videoModelUpdatedList[i].videoDescription!!.trim()
                    if (videoDescription.contains("\r\n")) {
                        // Only CRLF pairs become spaces, so a lone "\n" is kept; for example "
                        // Part one\r\nPart two " becomes "Part one Part two".
                        videoDescription = videoDescription.replace("\r\n", " ")
                    }
                    holder.tv_description.visibility = View.VISIBLE
                    Log.d("TV DESCRIPTION", videoDescription)
                    holder.tv_description.text = videoDescription
                } else {
                    holder.tv_description.visibility = View.GONE
                }
            } else {
                holder.tv_description.visibility = View.GONE
            }
            holder.tv_duration.text = videoModelUpdatedList[i].duration_text
            if (SharedPreferenceUtility.thumbnail_orientation.equals(
                    "PORTRAIT", ignoreCase = false
                )
            ) {
                val thumbnailUrl = videoModelUpdatedList[i].thumbnail
                // The placeholder shows while loading and the error request shows the same
                // drawable when loading fails; the image is decoded at no more than 400 by 600 and
                // fitted inside the view.
                Glide.with(context)
                    .load(thumbnailUrl)
                    .error(
                        Glide.with(context)
                            .load(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_placeholder_category
                                )
                            )
                    )
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(RequestOptions.fitCenterTransform())
                    .apply(RequestOptions.overrideOf(400, 600))
                    .into(holder.iv_thumbnail)
                Log.e("PORTRAIT EPISODE IMAGE SEASON", "" + videoModelUpdatedList[i].thumbnail)
            } else {
                // toString turns a null landscape address into the text "null" rather than passing
                // null to Glide.
                val thumbnailUrl = videoModelUpdatedList[i].thumbnail_350_200.toString()
                Glide.with(context)
                    .load(thumbnailUrl)
                    .error(
                        Glide.with(context)
                            .load(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_placeholder_category
                                )
                            )
                    )
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_category))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .apply(RequestOptions.fitCenterTransform())
                    .apply(RequestOptions.overrideOf(400, 600))
                    .into(holder.iv_thumbnail)
                Log.e(
                    "EPISODE IMAGE ",
                    "" + videoModelUpdatedList[i].thumbnail_350_200
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return videoModelUpdatedList.size
    }

    /**
     * Sizes are computed only here, so a row view keeps the size from the orientation preference
     * that held when it was created, while the layout direction is reset on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rl_details_episode: LinearLayout = itemView.findViewById(R.id.rl_details_episode)
        var iv_thumbnail: ImageView
        var free_video: ImageView
        var tv_show_title: TypefacedTextViewSemiBold
        var tv_description: TypefacedTextViewRegular
        var ll_main_layout: FrameLayout
        var cv_show_parent: RelativeLayout
        var ll_episode: LinearLayout
        var tv_duration: TypefacedTextViewSemiBold
        var lock_video: ImageView
        init {
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            free_video = itemView.findViewById(R.id.free_video)
            tv_show_title = itemView.findViewById(R.id.tv_show_title)
            tv_description = itemView.findViewById(R.id.tv_description)
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout)
            cv_show_parent = itemView.findViewById(R.id.cv_show_parent)
            ll_episode = itemView.findViewById(R.id.ll_episode)
            tv_duration = itemView.findViewById(R.id.tv_duration)
            lock_video = itemView.findViewById(R.id.lock_icon)
            val params: LinearLayout.LayoutParams
            val new_width: Int
            val new_height: Int
            // Thirty pixels are taken off the screen width before dividing it among the
            // thumbnails.
            val w = width - 30
            // Throws NullPointerException when the screen width is unset; the value itself is
            // discarded.
            SharedPreferenceUtility.screenWidth!!

            if (SharedPreferenceUtility.thumbnail_orientation.equals(
                    "PORTRAIT",
                    ignoreCase = false
                )
            ) {
                // For a 1080 pixel screen, w is 1050, w / 7 is 150, so the width is 900 / 3 = 300
                // and the height is 285 * 3 / 2 = 427 after integer division.
                new_width = ((w - ((w / 7))) / 3)
                new_height = ((new_width - 15) * 3) / 2
                Log.d("IMG", "width - $width")
                Log.d("IMG", "new_width - $new_width")
                Log.d("IMG", "new_height - $new_height")
                params = LinearLayout.LayoutParams(
                    new_width,
                    new_height
                )
                // The outer card gets the same width as the thumbnail, lets its height follow its
                // content, and adds a 20 pixel left gap.
                val parent_params = RelativeLayout.LayoutParams(
                    new_width,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                parent_params.leftMargin = 20
                ll_main_layout.layoutParams = params
                cv_show_parent.layoutParams = parent_params
            } else {
                Log.d("IMG", "width - $width")
                // These two values only feed the log lines; with w at 1050 they come to 525 and
                // 300.
                new_width = w / 2
                new_height = (new_width * 4) / 7
                // Landscape thumbnails take a third of the screen width at 16:9
                val thumb_width = SharedPreferenceUtility.screenWidth!! / 3
                // For a 1080 pixel screen this gives 360 by 202, since 3240 / 16 rounds down.
                val thumb_height = (thumb_width * 9) / 16
                // The episode row fills the parent's width and matches the thumbnail height, with
                // a 5 pixel right margin.
                val relativeParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    thumb_height
                )
                relativeParams.rightMargin = 5

                ll_episode.layoutParams = relativeParams
                Log.d("IMG", "new_width - $new_width")
                Log.d("IMG", "new_height - $new_height")
                params = LinearLayout.LayoutParams(
                    thumb_width,
                    thumb_height
                )
                ll_main_layout.layoutParams = params
            }
            itemView.setOnClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION while a change is pending, and
                // that value is stored and passed on as it is.
                row_index = adapterPosition
                thisItemClickListener.onShowEpisodeClicked(adapterPosition)
                // A full redraw rebinds every visible row after each tap.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Implemented by the screen that owns the list and receives the position of the tapped
     * episode.
     */
    interface itemClickListener {
        fun onShowEpisodeClicked(adapterPosition: Int)
    }

    init {
        // Throws NullPointerException during construction if the screen width has not been stored
        // yet.
        width = SharedPreferenceUtility.screenWidth!!
    }
}
