/*
 * Holds the regular-font text view and applyFont, the helper that all four font variants call from
 * init. The variants differ only in the font resource they pass.
 */
package com.galvitix.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.galvitix.android.R

/** TextView in the app's regular font. */
class TypefacedTextViewRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        applyFont(R.font.font_regular)
    }
}

/** Sets the font resource as typeface; a font that cannot be loaded keeps the default. */
internal fun TextView.applyFont(fontId: Int) {
    try {
        // ResourcesCompat.getFont loads synchronously here, so the typeface is in place before the
        // view is first measured.
        ResourcesCompat.getFont(context, fontId)?.let { typeface = it }
    } catch (e: Exception) {
    }
}
