/*
 * Configurable alert on the shared alert layout: the caller supplies the message, both button
 * labels and the listeners. A positive tap runs the optional positive listener, then
 * onOkClickNeutral, then closes. A negative tap runs its optional listener and closes.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.galvitix.android.databinding.DialogCustomAlertBinding

/**
 * Message with a positive button and, when negative is not empty, a negative one. The positive
 * button reaches OnOkClick; both close the dialog.
 */
class CustomAlertDialog(
    activity: Activity,
    type: String,
    private val message: String,
    private val positive: String,
    private val negative: String,
    private val positiveClick: View.OnClickListener?,
    private val negativeClick: View.OnClickListener?,
    private val onOkClick: OnOkClick,
    private val neutralClick: View.OnClickListener?
) : Dialog(activity) {

    interface OnOkClick {
        fun onOkClickNeutral()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCustomAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = message
        binding.tvPositive.text = positive
        binding.tvNegative.text = negative
        // An empty negative label hides the second button. For example, "" gives a one-button
        // dialog, while "Cancel" shows both buttons.
        binding.tvNegative.visibility = if (negative.isEmpty()) View.GONE else View.VISIBLE
        binding.tvPositive.setOnClickListener {
            // The click listeners may be null and the safe call skips them, while onOkClick is
            // required and is called on every positive tap.
            positiveClick?.onClick(it)
            onOkClick.onOkClickNeutral()
            dismiss()
        }
        binding.tvNegative.setOnClickListener {
            negativeClick?.onClick(it)
            dismiss()
        }
    }
}
