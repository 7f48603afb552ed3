// Stand-in for the programme-guide view library (com.gizmeon.androidtvprogramguide): its cell click listener.
package com.gizmeon.androidtvprogramguide.genericepg_lib.listener

import android.view.View

class RecyclerItemClickListener {
    /** A tap on the cell at position of row rowPosition, whose stream is live_link. */
    interface OnItemClickListener<T> {
        fun onItemClick(view: View?, live_link: String, rowPosition: Int, position: Int)
    }
}
