// Stand-in for the programme-guide view library (com.gizmeon.androidtvprogramguide): the programme rows adapter.
package com.gizmeon.androidtvprogramguide.genericepg_lib.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gizmeon.androidtvprogramguide.genericepg_lib.utils.Utils
import java.util.Calendar

/** The programme rows, one a channel; each cell is made and filled by the subclass. */
abstract class GenericEpgAdapter<T>(private val rows: ArrayList<ArrayList<T>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindData(holder: RecyclerView.ViewHolder, rowPosition: Int, position: Int)

    fun getItem(rowPosition: Int, position: Int): T? = rows.getOrNull(rowPosition)?.getOrNull(position)

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context)) {}.also {
            it.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.rowHeight(parent.context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        row.removeAllViews()
        for (i in rows[position].indices) {
            val cell = setViewHolder(row)
            onBindData(cell, position, i)
            row.addView(cell.itemView)
        }
    }

    companion object {
        /** Today's local midnight in epoch milliseconds: the guide's times count from it. */
        val midnightEpochTime: Long
            get() = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
    }
}
