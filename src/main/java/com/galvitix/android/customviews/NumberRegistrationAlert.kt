/*
 * Two-button question dialog on the shared alert layout. Unlike CustomAlertDialog, both buttons
 * are always shown and both listeners are required. Each tap calls its interface method and then
 * dismisses, so neither callback has to close the dialog.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.galvitix.android.databinding.DialogCustomAlertBinding

/**
 * Yes/no question; each button notifies its listener, then closes the dialog.
 */
class NumberRegistrationAlert(
    activity: Activity,
    private val message: String,
    private val positive: String,
    private val negative: String,
    private val negativeClick: OnNumberRegisterUserNegative,
    private val positiveClick: OnNumberRegisterUserPositive
) : Dialog(activity) {
    interface OnNumberRegisterUserNegative {
        fun onNumberRegisterNegativeClick()
    }

    interface OnNumberRegisterUserPositive {
        fun onNumberRegisterPositiveClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCustomAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = message
        binding.tvPositive.text = positive
        binding.tvNegative.text = negative
        // Callback first, dismiss second: if a callback throws, dismiss is not reached and the
        // dialog stays open.
        binding.tvPositive.setOnClickListener {
            positiveClick.onNumberRegisterPositiveClick()
            dismiss()
        }
        binding.tvNegative.setOnClickListener {
            negativeClick.onNumberRegisterNegativeClick()
            dismiss()
        }
    }
}
