/*
 * Replaces a RatingBar's progress drawable with two plain rectangles, one in the empty colour and,
 * over it, one in the filled colour clipped from the start edge.
 */
package com.galvitix.android.customviews

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.Gravity
import android.widget.RatingBar

object RatingBarStyler {

    fun setRatingBarStyle(
        context: Context?,
        ratingBar: RatingBar,
        filledColor: Int,
        emptyColor: Int
    ) {
        // Layers draw in array order, so the empty colour sits beneath the filled colour, which is
        // clipped to the rating.
        val layers = arrayOf<Drawable>(
            createShapeDrawable(emptyColor),
            ClipDrawable(createShapeDrawable(filledColor), Gravity.START, ClipDrawable.HORIZONTAL)

        )
        val layerDrawable = LayerDrawable(layers)
        // Tagging layer 1 as progress lets the RatingBar set its level from the rating. A rating
        // at 60% of the maximum sets level 6000 of 10000, showing the left 60% of the filled
        // rectangle.
        layerDrawable.setId(1, android.R.id.progress)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ratingBar.progressDrawable = layerDrawable
        } else {
            ratingBar.progressDrawable = layerDrawable
        }
    }

    /**
     * Each call returns a new ShapeDrawable, so the two layers never share a paint.
     */
    private fun createShapeDrawable(color: Int): Drawable {
        val shape = RectShape()
        val drawable = ShapeDrawable(shape)
        drawable.paint.color = color
        return drawable
    }
}
