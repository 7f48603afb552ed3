// Stand-in for the programme-guide view library (com.gizmeon.androidtvprogramguide): the timeline adapter.
package com.gizmeon.androidtvprogramguide.genericepg_lib.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The timeline's cells; the subclass makes and fills them. */
abstract class GenericTimelineAdapter<T>(private val list: ArrayList<T>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindData(holder: RecyclerView.ViewHolder, position: Int)

    fun getItem(position: Int): T? = list?.getOrNull(position)

    override fun getItemCount() = list?.size ?: 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = setViewHolder(parent)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindData(holder, position)
}
