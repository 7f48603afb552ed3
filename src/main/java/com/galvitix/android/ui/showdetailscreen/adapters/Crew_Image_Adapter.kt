/*
 * Feeds a RecyclerView with crew entries, each shown as a grayscale image with optional name and
 * role text, in a vertical or horizontal row layout chosen at construction. Which constructor is
 * used decides how taps are reported: to an item listener with the tapped position, or to a nested
 * listener with that position plus a fixed parent position. Each view holder sizes its image from
 * the stored screen width when it is created, and binding fills the text and loads the picture
 * through Glide. The list can be swapped whole or edited item by item, with each edit sending its
 * matching RecyclerView notification.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewLight
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.models.CrewDetailsModel

class Crew_Image_Adapter : RecyclerView.Adapter<Crew_Image_Adapter.MyViewHolder> {
    /**
     * Starts as an empty list; after updateList(null), every method that dereferences it with !!
     * throws a NullPointerException, getItemCount included.
     */
    var crewList: MutableList<CrewDetailsModel>? = ArrayList()
    var itemClickListener: ItemClickListener? = null
    var context: Context? = null
    var isVertical: Boolean = false
    var isNested: Boolean = false
    var isHome: Boolean = false
    var width: Int = 0

    /**
     * Used for a top-level list: taps go to itemClickListener, and nestedItemClickListener stays
     * null.
     */
    constructor(
        context: Context,
        itemClickListeners: ItemClickListener,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int
    ) {
        this.itemClickListener = itemClickListeners
        this.context = context
        this.isVertical = isVertical
        this.isNested = false
        this.isHome = isHome
        this.width = width
    }

    var nestedItemClickListener: NestedItemClickListener? = null
    var parentPosition: Int = 0

    /**
     * Used when this list sits inside another list's row: parentPosition is fixed here and passed
     * back with every tap.
     */
    constructor(
        context: Context,
        nestedItemClickListener: NestedItemClickListener,
        parentPosition: Int,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int
    ) {
        this.nestedItemClickListener = nestedItemClickListener
        this.context = context
        this.parentPosition = parentPosition
        this.isVertical = isVertical
        this.isNested = true
        this.isHome = isHome
        this.width = width
    }

    interface ItemClickListener {
        fun onItemClicked(adapterPosition: Int)
    }

    interface NestedItemClickListener {
        fun onNestedItemClicked(nestedPosition: Int, parentPosition: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyViewHolder {
        val holder: MyViewHolder
        if (isVertical) {
            val v: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cast_crew_image_vertical, parent, false)
            holder = MyViewHolder(v)
        } else {
            val v: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cast_crew_image_horizontal, parent, false)
            holder = MyViewHolder(v)
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A non-empty name is shown; otherwise the text is blanked but visibility is left as the
        // layout or an earlier bind set it. The role below follows the same rule.
        if (crewList!!.get(position).name != null && crewList!!.get(position).name!!
                .isNotEmpty()
        ) {
            holder.tv_show_title.visibility = View.VISIBLE
            holder.tv_show_title.setText("" + crewList!!.get(position).name)
        } else {
            holder.tv_show_title.setText("")
        }

        if (crewList!!.get(position).role != null && crewList!!.get(position).role!!
                .isNotEmpty()
        ) {
            holder.tv_show_role.visibility = View.VISIBLE
            holder.tv_show_role.setText("" + crewList!!.get(position).role)
        } else {
            holder.tv_show_role.setText("")
        }

        val photosPath: String = crewList!!.get(position).image
        Log.d("App logger", "" + photosPath)

        // Create a ColorMatrix to desaturate the image
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f) // Set saturation to 0 (desaturate)
        val colorFilter: ColorFilter = ColorMatrixColorFilter(colorMatrix)

        // Apply the color filter
        holder.iv_thumbnail.colorFilter = colorFilter

        Log.d("iv_thumbnail", "" + photosPath)
        // The placeholder shows while loading, and if the load fails a second request shows the
        // same placeholder drawable. The result is fit-centered and resized to 240 by 285 before
        // landing in the thumbnail already grayscaled above.
        Glide.with(context!!)
            .load("$photosPath")
            .error(Glide.with(context!!).load(ContextCompat.getDrawable(context!!, R.drawable.ic_placeholder)))
            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .apply(RequestOptions.fitCenterTransform())
            .apply(RequestOptions.overrideOf(240, 285))
            .into(holder.iv_thumbnail)
        Log.e("IMAGE", "" + photosPath)
    }

    override fun getItemCount(): Int {
        return crewList!!.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var iv_thumbnail: ImageView
        lateinit var tv_show_title: TypefacedTextViewSemiBold
        lateinit var tv_show_role: TypefacedTextViewLight
        lateinit var ll_main_layout: FrameLayout
        lateinit var cv_show_parent: CardView

        init {
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            tv_show_title = itemView.findViewById(R.id.tv_show_title)
            tv_show_role = itemView.findViewById(R.id.tv_show_role)
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout)
            cv_show_parent = itemView.findViewById(R.id.cv_show_parent)

            // Read once per holder, so sizes follow the screen width stored at creation time; !!
            // throws if none is stored.
            val screenWidth = SharedPreferenceUtility.getScreenWidth()!!

            // Calculate width as a quarter of five-sixths of the screen width
            val viewWidth = (((screenWidth - (screenWidth / 6)) / 4))

            // Calculate height based on 16:9 aspect ratio
            val viewHeight = (viewWidth * 16 / 9)

            // For a screen width of 1080: 1080 - 180 = 900, divided by 4 gives 225 wide, 225 * 16
            // / 9 = 400, and minus 60 gives an image height of 340.
            val innerViewHeight = viewHeight - 60 // Reduce the height by 60 pixels

            val layoutParams = FrameLayout.LayoutParams(viewWidth, innerViewHeight)
            iv_thumbnail.layoutParams = layoutParams
            // adapterPosition is read at tap time, so the reported position follows any later
            // inserts and removals.
            itemView.setOnClickListener { v ->
                if (!isNested) {
                    itemClickListener!!.onItemClicked(this.adapterPosition)
                } else {
                    nestedItemClickListener!!.onNestedItemClicked(this.adapterPosition, parentPosition)
                }
            }
        }
    }


    /**
     * Keeps the given list itself, so later add and remove calls change the caller's list too; a
     * full refresh is signalled since any row may differ.
     */
    fun updateList(list: MutableList<CrewDetailsModel>?) {
        crewList = list
        notifyDataSetChanged()
    }

    /**
     * Each member goes through add, giving one insert notification per item.
     */
    fun addAll(members: List<CrewDetailsModel>) {
        for (result in members) {
            add(result)
        }
    }

    fun add(r: CrewDetailsModel) {
        crewList!!.add(r)
        notifyItemInserted(crewList!!.size - 1)
    }

    /**
     * Removes from the front one item at a time, with a removal notice for each; the item at index
     * 0 always matches itself under indexOf, so every pass shrinks the list.
     */
    fun clear() {
        while (itemCount > 0) {
            val item = getItem(0)
            remove(item)
        }
    }

    fun getItem(position: Int): CrewDetailsModel {
        return crewList!!.get(position)
    }

    /**
     * indexOf matches by equals, so with duplicates only the first is removed; an absent model
     * changes nothing.
     */
    fun remove(model: CrewDetailsModel) {
        val position = crewList!!.indexOf(model)
        if (position > -1) {
            crewList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Unlike clear, empties the list in one step with a single full refresh.
     */
    fun clearAll() {
        crewList!!.clear()
        notifyDataSetChanged()
    }

    val isEmpty: Boolean
        get() = itemCount == 0

}
