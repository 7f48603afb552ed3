package com.galvitix.android.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that gives its children grid positions, so a grid layout animation can run on it.
 */
class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun attachLayoutAnimationParameters(child: View?, params: ViewGroup.LayoutParams, index: Int, count: Int) {
        val manager = layoutManager
        if (adapter == null || manager !is GridLayoutManager) {
            super.attachLayoutAnimationParameters(child, params, index, count)
            return
        }
        val animationParams = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
            ?: GridLayoutAnimationController.AnimationParameters().also { params.layoutAnimationParameters = it }
        val columns = manager.spanCount
        animationParams.count = count
        animationParams.index = index
        animationParams.columnsCount = columns
        animationParams.rowsCount = (count + columns - 1) / columns
        animationParams.column = index % columns
        animationParams.row = index / columns
    }
}
