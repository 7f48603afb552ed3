/*
 * Shows a list of languages as square tiles in a RecyclerView, each tile showing a language's
 * local name and language name. Tiles are sized from the stored screen width so that three fit
 * across. The tile whose id matches SharedPreferenceUtility.selected_language_id gets a
 * transparent background, and every other tile gets a semitransparent one. Callers change the list
 * through add, addAll, remove, clear and clearAll, which send the matching RecyclerView
 * notifications. A tap passes the tile's adapter position to the listener.
 */
package com.galvitix.android.ui.language_selection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewBold
import com.galvitix.android.customviews.TypefacedTextViewLight
import com.galvitix.android.ui.language_selection.model.Languages

class LanguageSelectionViewAdapter(
    private val context: Context,
    itemClickListener: LanguageSelectionViewAdapter.itemClickListenerForLanguage,
    private val isVertical: Boolean
) :
    RecyclerView.Adapter<LanguageSelectionViewAdapter.LanguageSquareAdapterViewHolder>() {

    private val itemClickListener: itemClickListenerForLanguage
    private val languagelist = mutableListOf<Languages>()
    private var selectedItemPosition = -1

    init {
        this.itemClickListener = itemClickListener
    }


    override fun onBindViewHolder(
        languageSquareAdapterViewHolder: LanguageSquareAdapterViewHolder,
        position: Int
    ) {
        // Getting the specific item.
        if(languagelist.size>0) {
            //// for square view
            languageSquareAdapterViewHolder.tv_language_title.text =
                languagelist.get(position).localName
            languageSquareAdapterViewHolder.tv_language_title_local.text =
                languagelist.get(position).languageName

            // Both branches set a background, so a recycled holder never keeps the highlight from
            // the item it showed before.
            if (languagelist.get(position).languageId == SharedPreferenceUtility.selected_language_id) {
                languageSquareAdapterViewHolder.sv_language.setBackgroundResource(R.drawable.language_rectangle_transparent)

            } else {
                languageSquareAdapterViewHolder.sv_language.setBackgroundResource(R.drawable.language_solid_rectangle_semitransparent)

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageSquareAdapterViewHolder {

        // No parent is given, so layout attributes on the root of the inflated XML are not
        // applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_language_square_view, null)
        return LanguageSquareAdapterViewHolder(view)
    }

    fun addAll(languages: List<Languages>) {
        for (result in languages) {
            add(result)
        }
    }

    fun add(r: Languages) {
        languagelist.add(r)
        // addAll calls this once per item, so a list of N languages sends N insert notifications
        // instead of one range notification.
        notifyItemInserted(languagelist.size - 1)
    }

    // Returns the count of items in the list
    override fun getItemCount(): Int {

        return languagelist.size

    }

    fun getItem(position: Int): Languages {
        return languagelist.get(position)
    }

    fun clearAll() {
        languagelist.clear()
        // This clears the list with one full refresh, while clear() removes the items one by one
        // with a removal notification for each.
        notifyDataSetChanged()
    }

    fun clear() {
        while (itemCount > 0) {
            val item = getItem(0)
            remove(item)
        }
    }

    fun remove(model: Languages) {
        // indexOf uses data class equality, so the first entry with equal languageId, languageName
        // and localName is removed, even if it is a different instance.
        val position = languagelist.indexOf(model)
        if (position > -1) {
            languagelist.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class LanguageSquareAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv_language_title: TypefacedTextViewBold
        var tv_language_title_local: TypefacedTextViewLight

        var sv_language: LinearLayout

        init {

            sv_language = itemView.findViewById(R.id.ll_language) as LinearLayout

            tv_language_title =
                itemView.findViewById(R.id.tv_language_title) as TypefacedTextViewBold
            tv_language_title_local =
                itemView.findViewById(R.id.tv_language_title_local) as TypefacedTextViewLight
            // Square tiles, three per row
            val width = (SharedPreferenceUtility.screenWidth!! - 100) / 3
            val sv_params = LinearLayout.LayoutParams(width, width)
            sv_params.leftMargin = 15
            sv_params.topMargin = 15
            sv_params.rightMargin = 15
            sv_language.layoutParams = sv_params

            val holder = this
            itemView.setOnClickListener(View.OnClickListener {

                // adapterPosition can be RecyclerView.NO_POSITION (-1) when the item was removed
                // before layout, so the listener should check it before using it as an index.
                itemClickListener.onLanguageItemClickedForSquareView(holder.adapterPosition)
            })
        }
    }

    interface itemClickListenerForLanguage {
        fun onLanguageItemClickedForSquareView(adapterPosition: Int)
    }
}
