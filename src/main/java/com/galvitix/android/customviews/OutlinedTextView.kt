/*
 * Draws its own text, centred in the view, as a thick light stroke under a solid fill, both in one
 * bold font. Two Paint objects built at construction copy the view's text size and colour, and
 * onDraw paints the stroke first and the fill on top.
 */
package com.galvitix.android.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.galvitix.android.R

/**
 * Custom TextView that draws with an outline.
 */
class OutlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The 12-pixel stroke straddles each glyph edge, so about 6 pixels of outline show outside
     * each letter once the fill covers the inner half.
     */
    private val borderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
        color = Color.parseColor("#F8F8F8")
        isAntiAlias = true
        textSize = this@OutlinedTextView.textSize
    }

    /**
     * Colour and size are copied once, so later setTextColor or setTextSize calls reach neither
     * paint.
     */
    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = this@OutlinedTextView.currentTextColor
        isAntiAlias = true
        textSize = this@OutlinedTextView.textSize
    }

    init {
        // Set the typeface for both paints
        val typeface = ResourcesCompat.getFont(context, R.font.galvji_bold)
        typeface?.let {
            borderPaint.typeface = it
            fillPaint.typeface = it
        }
    }

    /**
     * super.onDraw is not called, so only these two drawText calls paint the text. With width 200
     * and bounds from 2 to 82, exactCenterX is 42 and x is 58; with height 100 and bounds from -30
     * to 0, y is 50 + 15 = 65, the baseline.
     */
    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        val bounds = Rect()
        fillPaint.getTextBounds(text, 0, text.length, bounds)

        val x = (width / 2f) - bounds.exactCenterX()
        val y = (height / 2f) - bounds.exactCenterY()

        // Draw outline
        canvas.drawText(text, x, y, borderPaint)

        // Draw fill
        canvas.drawText(text, x, y, fillPaint)
    }
}
