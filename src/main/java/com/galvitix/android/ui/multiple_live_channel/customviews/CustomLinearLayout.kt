package com.galvitix.android.ui.multiple_live_channel.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Root of program_custom_item. */
class CustomLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
