/*
 * Shows a list of FileModel rows, each with an optional title, optional size text and a Glide
 * thumbnail, sized from the stored screen width. Rows live only in fileList, which grows through
 * add or addAll and empties through clearAll, and each change sends the matching RecyclerView
 * notification. Each view holder sets its row size once, when it is created, so binding never
 * resizes a row. A tap stores the row's position in row_index, passes the adapter position to the
 * optional listener, then rebinds every row.
 */
package com.galvitix.android.ui.videoplayerscreen.adapter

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
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.models.FileModel

class FileAdapter(
        private val context: Context,
        private val itemClickListener: ItemClickListener?, private val isVertical : Boolean, private val isHome : Boolean, private val width:Int
) : RecyclerView.Adapter<FileAdapter.MyViewHolder>() {

    /**
     * Rows in display order; getItemCount and onBindViewHolder read it, and only add, addAll and
     * clearAll change it.
     */
    private val fileList = mutableListOf<FileModel>()

    /**
     * Empties the rows and asks for a full redraw, since no ranged notification is sent.
     */
    fun clearAll() {
        fileList.clear()
        notifyDataSetChanged()
    }

    /**
     * Null entries are skipped, and each kept file goes through add, so one insertion notice goes
     * out per file rather than one for the batch.
     */
    fun addAll(files: List<FileModel?>) {
        for (result in files) {
            if (result != null)
                add(result)
        }
    }

    /**
     * Appends at the end and reports the new last index, e.g. a third file is inserted at position
     * 2.
     */
    fun add(r : FileModel) {
        fileList.add(r)
        notifyItemInserted(fileList.size - 1)

    }

    private var isNested = false
    var row_index = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return fileList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (fileList.size != 0){

            // A null or empty title hides the text with GONE, so it takes no space and a recycled
            // row's old title is not shown.
            if (fileList[position].title != null && fileList[position].title!!.isNotEmpty()){
                holder.tv_file_title.visibility = View.VISIBLE
                holder.tv_file_title.text = fileList[position].title
            }
            else{
                holder.tv_file_title.visibility = View.GONE
            }

            if (fileList[position].size != null && fileList[position].size!!.isNotEmpty()){
                holder.tv_file_size.visibility = View.VISIBLE
                holder.tv_file_size.text = fileList[position].size
            }
            else{
                holder.tv_file_size.visibility = View.GONE
            }

            // Glide loads at a 400 by 600 target size, fit-centred, with the placeholder while
            // loading; a failed load starts a second request for that same placeholder drawable,
            // and AUTOMATIC leaves disk caching choices to Glide.
            if (fileList[position].image != null && fileList[position].image!!.isNotEmpty()){
                val photoUri = fileList[position].image
                Glide.with(context)
                        .load(photoUri)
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
            } else {
                // A recycled row drops the thumbnail it showed before and shows the placeholder.
                Glide.with(context).clear(holder.iv_thumbnail)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClicked(adapterPosition: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv_file_title: TypefacedTextViewSemiBold = itemView.findViewById(R.id.tv_file_title)
        var tv_file_size: TypefacedTextViewSemiBold = itemView.findViewById(R.id.tv_fileSize)
        var iv_thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        var ll_main_layout: FrameLayout = itemView.findViewById(R.id.ll_main_layout)
        var cv_show_parent: RelativeLayout = itemView.findViewById(R.id.cv_show_parent)

        init {
            // The stored screen width must be present; a null value throws when a holder is
            // created.
            val screenWidth = SharedPreferenceUtility.getScreenWidth()!!

            // Item width is the screen width divided by 2.5, height keeps a 7:4 ratio
            val divide = 2.5
            // For example, a 1080-pixel screen gives 1080 / 2.5 = 432 wide and 432 * 4 / 7 = 246
            // high, with integer division dropping the fraction.
            val new_width = (screenWidth / divide).toInt()
            val new_height = new_width * 4/7
            Log.d("IMG", "width - $width")
            Log.d("IMG", "new_width - $new_width")
            Log.d("IMG", "new_height - $new_height")

            val layoutParams = LinearLayout.LayoutParams(new_width, new_height)
            // The inner layout fills the row's width at the same height, with a 10-pixel margin on
            // each side.
            val layoutCvPlayParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, new_height)
            layoutCvPlayParams.leftMargin = 10
            layoutCvPlayParams.rightMargin = 10

            ll_main_layout.layoutParams = layoutParams
            cv_show_parent.layoutParams = layoutCvPlayParams

            // row_index takes absoluteAdapterPosition while the listener gets adapterPosition;
            // notifyDataSetChanged afterwards rebinds every visible row.
            itemView.setOnClickListener {
                row_index = absoluteAdapterPosition
                itemClickListener?.onItemClicked(this.adapterPosition)
                notifyDataSetChanged()
            }
        }

    }

}
