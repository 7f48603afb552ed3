/*
 * Shows a list of cast members in a RecyclerView, each with a name, a role and a greyscale photo
 * loaded by Glide, using either a vertical or a horizontal item layout. The constructor that is
 * called decides how taps are reported: the first sends them to an ItemClickListener, and the
 * second sends them to a NestedItemClickListener together with a fixed parentPosition from an
 * outer list. The list starts empty. It can be swapped whole through updateList or changed one
 * item at a time through add, remove and clear, each of which sends the matching RecyclerView
 * change notification.
 */
package com.galvitix.android.ui.showdetailscreen.adapters

import android.content.Context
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
import com.galvitix.android.models.CastDetailsModel

class Cast_Image_Adapter : RecyclerView.Adapter<Cast_Image_Adapter.MyViewHolder> {
    /**
     * Every method that reads this list dereferences it with !!, so it must be non-null whenever
     * the RecyclerView counts or binds items, including after updateList.
     */
    var castList: MutableList<CastDetailsModel>? = ArrayList()
    var itemClickListener: ItemClickListener? = null
    var context: Context? = null
    var isVertical = false
    var isNested = false
    var isHome = false
    var width = 0
    var nestedItemClickListener: NestedItemClickListener? = null
    var parentPosition = 0

    /**
     * Flat mode: isNested is false, so clicks go only to itemClickListener and
     * nestedItemClickListener stays null.
     */
    constructor(
        context: Context,
        itemClickListeners: ItemClickListener,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int
    ) : super() {
        itemClickListener = itemClickListeners
        this.context = context
        this.isVertical = isVertical
        isNested = false
        this.isHome = isHome
        this.width = width
    }

    /**
     * Nested mode: parentPosition is fixed here and sent with every click, so each adapter serves
     * exactly one row of the outer list.
     */
    constructor(
        context: Context,
        nestedItemClickListener: NestedItemClickListener,
        parentPosition: Int,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int
    ) : super() {
        this.nestedItemClickListener = nestedItemClickListener
        this.context = context
        this.parentPosition = parentPosition
        this.isVertical = isVertical
        isNested = true
        this.isHome = isHome
        this.width = width
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var myViewHolder: MyViewHolder? = null
        // viewType is ignored, and the orientation flag chosen at construction picks one layout
        // for every item.
        if (isVertical) {
            myViewHolder = MyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_cast_crew_image_vertical, parent, false
                )
            )
        } else {
            myViewHolder = MyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_cast_crew_image_horizontal, parent, false
                )
            )
        }
        return myViewHolder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A missing or empty name clears the text so that a recycled holder does not keep showing
        // the previous member's name.
        if (castList!![position].name != null && !castList!![position].name!!.isEmpty()) {
            holder.tv_show_title.visibility = View.VISIBLE
            holder.tv_show_title.text = castList!![position].name
        } else {
            holder.tv_show_title.text = ""
        }
        // The role follows the same rule as the name.
        if (castList!![position].role != null && !castList!![position].role!!.isEmpty()) {
            holder.tv_show_role.visibility = View.VISIBLE
            holder.tv_show_role.text = castList!![position].role
        } else {
            holder.tv_show_role.text = ""
        }
        val image: String = castList!![position].image
        Log.d("App logger", "" + image)
        // Show the cast image in greyscale
        val matrix = ColorMatrix()
        // A saturation of 0 removes all colour, and the filter is set again on every bind.
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        holder.iv_thumbnail.colorFilter = filter
        Log.d("iv_thumbnail", "" + image)
        // A failed load shows the placeholder drawable, and the image is decoded at 240 by 285
        // pixels with fit-center scaling.
        Glide.with(context!!).load("" + image)
            .error(Glide.with(context!!).load(ContextCompat.getDrawable(context!!, R.drawable.ic_placeholder)))
            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .apply(RequestOptions.fitCenterTransform())
            .apply(RequestOptions.overrideOf(240, 285))
            .into(holder.iv_thumbnail)
        Log.e("IMAGE", "" + image)
    }

    override fun getItemCount(): Int {
        return castList!!.size
    }

    /**
     * The adapter stores the caller's list reference, so later changes the caller makes directly
     * to that list send no notification.
     */
    fun updateList(list: MutableList<CastDetailsModel>?) {
        castList = list
        notifyDataSetChanged()
    }

    /**
     * Each member triggers its own notifyItemInserted at the end of the list.
     */
    fun addAll(members: List<CastDetailsModel>) {
        for (result in members) {
            add(result)
        }
    }

    fun add(r: CastDetailsModel) {
        castList!!.add(r)
        notifyItemInserted(castList!!.size - 1)
    }

    fun clear() {
        // Removes items from index 0 until the list is empty, sending one notifyItemRemoved per
        // item, while clearAll does the same with a single full refresh.
        while (itemCount > 0) {
            val item = getItem(0)
            remove(item)
        }
    }

    fun getItem(position: Int): CastDetailsModel {
        return castList!![position]
    }

    fun remove(model: CastDetailsModel) {
        // indexOf matches by equals, so only the first equal item is removed, and a model that is
        // not present changes nothing.
        val position = castList!!.indexOf(model)
        if (position > -1) {
            castList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clearAll() {
        castList!!.clear()
        notifyDataSetChanged()
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    inner class MyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_thumbnail: ImageView
        var tv_show_title: TypefacedTextViewSemiBold
        var tv_show_role: TypefacedTextViewLight
        var ll_main_layout: FrameLayout
        var cv_show_parent: CardView

        init {
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            tv_show_title = itemView.findViewById(R.id.tv_show_title)
            tv_show_role = itemView.findViewById(R.id.tv_show_role)
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout)
            cv_show_parent = itemView.findViewById(R.id.cv_show_parent)
            // Size the thumbnail so four items fit in five sixths of the screen width, at 16:9
            val screenWidth: Int = SharedPreferenceUtility.screenWidth!!
            // For example, with screenWidth 1080: 1080 / 6 = 180, so w_size is 900, width is 225
            // and height is 225 * 16 / 9 = 400, which gives a 225 by 340 thumbnail.
            val w_size = screenWidth - screenWidth / 6
            val width = w_size / 4
            val height = width * 16 / 9
            val ll_param = FrameLayout.LayoutParams(width, height - 60)
            iv_thumbnail.layoutParams = ll_param
            // adapterPosition is read when the tap happens, so it reflects moves since binding,
            // and it can be RecyclerView.NO_POSITION if the item was just removed.
            itemView.setOnClickListener {
                if (!isNested) {
                    itemClickListener!!.onItemClicked(adapterPosition)
                } else {
                    nestedItemClickListener!!.onNestedItemClicked(
                        adapterPosition,
                        parentPosition
                    )
                }
            }
        }
    }


    interface ItemClickListener {
        fun onItemClicked(adapterPosition: Int)
    }

    /**
     * nestedPosition is the item's position in this adapter, and parentPosition is the value given
     * to the nested constructor.
     */
    interface NestedItemClickListener {
        fun onNestedItemClicked(nestedPosition: Int, parentPosition: Int)
    }

}
