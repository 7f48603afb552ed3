/*
 * Shows a list of strings as selectable rows in a RecyclerView, with one row highlighted. The
 * constructor that is called picks the mode. In top-level mode a click moves the highlight and is
 * reported through itemClickListener. In nested mode a click reports the tapped row together with
 * the parentPosition the adapter was built with. The caller's list is kept as the backing list and
 * is changed in place by add, remove and the clear methods, each of which sends its matching
 * RecyclerView notification.
 */
package com.galvitix.android.ui.subscribe

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvitix.android.R
import com.galvitix.android.customviews.TypefacedTextViewSemiBold

class SubscriptionTypeList_adapter : RecyclerView.Adapter<SubscriptionTypeList_adapter.MyViewHolder> {
    /**
     * Starts empty, but updateList replaces it with the caller's list object, so later add and
     * remove calls change that caller's list too.
     */
    private var videoList: MutableList<String>? = ArrayList();
    /**
     * Only one of the two listeners is set, depending on the constructor used; the click handler
     * dereferences the one for its mode with !!, so that one must not be null.
     */
    private var itemclickListener: itemClickListener? = null
    private lateinit var context: Context

    private var isVertical = false
    private var isNested = false
    private var isHome = false
    private var width = 0
    private var nesteditemClickListener: nestedItemClickListener? = null

    //This is used for get parent position while nested item clicked
    private var parentPosition = 0;

    /**
     * Top-level mode: clicks move the highlight and are reported to itemclickListener.
     */
    constructor(
        context: Context,
        itemclickListener: itemClickListener?,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int
    ) {
        this.itemclickListener = itemclickListener
        this.context = context
        this.isVertical = isVertical
        this.isNested = false
        this.isHome = isHome
        this.width = width
    }

    /**
     * Nested mode for a list shown inside another list's row; parentPosition identifies that outer
     * row and is sent back with every click.
     */
    constructor(
        context: Context,
        nesteditemClickListener: nestedItemClickListener?,
        parentPosition: Int,
        isVertical: Boolean,
        isHome: Boolean,
        width: Int
    ) {
        this.nesteditemClickListener = nesteditemClickListener
        this.context = context
        this.parentPosition = parentPosition
        this.isVertical = isVertical
        this.isNested = true
        this.isHome = isHome
        this.width = width
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_show_title: TypefacedTextViewSemiBold

        init {
            tv_show_title = itemView.findViewById(R.id.tv_show_title)
            itemView.setOnClickListener {
                if (!isNested) {
                    row_index = adapterPosition
                    itemclickListener!!.onItemClicked(adapterPosition)
                    // A full rebind is needed because both the previously highlighted row and the
                    // newly clicked one must change colour.
                    notifyDataSetChanged()
                } else {
                    // Nested clicks leave row_index unchanged, so the highlight stays where it
                    // was.
                    nesteditemClickListener!!.onNestedItemClicked(adapterPosition, parentPosition)
                }
            }
        }

    }

    interface nestedItemClickListener {
        fun onNestedItemClicked(nestedPosition: Int, parentPosition: Int)
    }

    interface itemClickListener {
        fun onItemClicked(adapterPosition: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscription_vertical, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return videoList!!.size
    }

    /**
     * Position of the highlighted row; because it starts at 0, the first row is highlighted until
     * a top-level click moves it.
     */
    var row_index = 0

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (videoList != null) {
            if (!videoList!!.isEmpty()) {
                holder.tv_show_title.visibility = View.VISIBLE
                holder.tv_show_title.text = videoList!![position]
            } else {
                holder.tv_show_title.visibility = View.GONE
                holder.tv_show_title.text = ""
            }
        } else {
            holder.tv_show_title.visibility = View.GONE
            holder.tv_show_title.text = ""
        }

        // The highlighted row inverts the colour pair used by the other rows: coloured background
        // with white text, against white background with coloured text.
        if (row_index == position) {
            holder.tv_show_title.setBackgroundColor(Color.parseColor("#CB0A3D"))
            holder.tv_show_title.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.tv_show_title.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.tv_show_title.setTextColor(Color.parseColor("#CB0A3D"))
        }

    }

    fun updateList(list: List<String>?) {
        // The list is not copied, so from here on the adapter works on the caller's object.
        videoList = list as MutableList<String>?
        notifyDataSetChanged()
    }

    /**
     * Each item is appended through add, so one insert notification is sent per item rather than
     * one for the batch.
     */
    fun addAll(moveResults: List<String>) {
        for (result in moveResults) {
            add(result)
        }
    }

    fun add(r: String) {
        videoList!!.add(r)
        // Index of the item just appended, so RecyclerView can animate that single insertion.
        notifyItemInserted(videoList!!.size - 1)
    }

    fun clear() {
        // Removes the head until the count reaches 0, sending one removal notification per row;
        // clearAll empties the list with a single full refresh instead.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getItem(position: Int): String {
        return videoList!![position]
    }

    fun remove(model: String) {
        // indexOf finds the first equal string, so with duplicates only the first is removed, and
        // a string that is not present leaves the list unchanged.
        val position = videoList!!.indexOf(model)
        if (position > -1) {
            videoList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clearAll() {
        videoList!!.clear()
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

}
