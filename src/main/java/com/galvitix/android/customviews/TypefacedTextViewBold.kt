/*
 * Applies the bold font in init, which runs after the superclass constructor has read the XML
 * attributes, so each JvmOverloads constructor ends with this font.
 */
package com.galvitix.android.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galvitix.android.R

/** TextView in the app's bold font. */
class TypefacedTextViewBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        applyFont(R.font.font_bold)
    }
}
