/*
 * Dialog prompting a guest to log in or register, on its own two-button layout. The first button
 * takes its label from negative and its callback from negativeClick; the second takes them from
 * neutral and neutralClick. Either tap calls its interface method and then dismisses, so the
 * callbacks never need to close the dialog themselves.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.galvitix.android.databinding.DialogLoginRegisterAlertBinding

/**
 * Asks a guest to log in or register. The first button (negative listener) leads on, the second
 * (neutral listener, shown when showNeutral) declines; both close the dialog.
 */
class LoginRegisterAlert(
    activity: Activity,
    private val message: String,
    private val negative: String,
    private val neutral: String,
    private val negativeClick: OnLoginRegisterUserNegative,
    private val neutralClick: OnLoginRegisterUserNeutral,
    private val showNeutral: Boolean
) : Dialog(activity) {
    interface OnLoginRegisterUserNegative {
        fun onLoginRegisterNegativeClick()
    }

    interface OnLoginRegisterUserNeutral {
        fun onLoginRegisterNeutralClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogLoginRegisterAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = message
        binding.tvNegative.text = negative
        binding.tvNeutral.text = neutral
        // With showNeutral false the gone button takes no space, leaving the first button alone in
        // the row.
        binding.tvNeutral.visibility = if (showNeutral) View.VISIBLE else View.GONE
        binding.tvNegative.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog showing.
            negativeClick.onLoginRegisterNegativeClick()
            dismiss()
        }
        binding.tvNeutral.setOnClickListener {
            neutralClick.onLoginRegisterNeutralClick()
            dismiss()
        }
    }
}
