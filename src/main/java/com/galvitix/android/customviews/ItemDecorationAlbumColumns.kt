/*
 * Grid spacing for a RecyclerView: each cell's left and right insets are derived from its column,
 * so every inner gap between columns is gutterPx wide and the outer edges get none.
 */
package com.galvitix.android.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gutters between the cells of a grid of gridSize columns.
 */
class ItemDecorationAlbumColumns(private val gutterPx: Int, private val gridSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // gridSize must be positive; zero makes this modulo throw. With gutterPx 30 and gridSize
        // 3, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20 and
        // 0, so each inner gap adds up to 30.
        val column = position % gridSize
        outRect.left = gutterPx * column / gridSize
        outRect.right = gutterPx - gutterPx * (column + 1) / gridSize
        // Positions 0 to gridSize-1 form the first row, so only later rows get a top gutter.
        if (position >= gridSize) outRect.top = gutterPx
    }
}
