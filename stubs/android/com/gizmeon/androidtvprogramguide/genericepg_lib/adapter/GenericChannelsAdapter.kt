// Stand-in for the programme-guide view library (com.gizmeon.androidtvprogramguide): the channel column adapter.
package com.gizmeon.androidtvprogramguide.genericepg_lib.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gizmeon.androidtvprogramguide.genericepg_lib.utils.Utils

/** The channel column, one cell a row; the subclass makes and fills the cells. */
abstract class GenericChannelsAdapter<T>(private val list: ArrayList<T>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ChannelsAdapterInterface {
        fun ChannelsAdapterClickListener(integer: Int?)
    }

    abstract fun setViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindData(holder: RecyclerView.ViewHolder, position: Int)

    fun getItem(position: Int): T? = list?.getOrNull(position)

    override fun getItemCount() = list?.size ?: 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = setViewHolder(parent).also {
        it.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.rowHeight(parent.context))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindData(holder, position)
}
