/*
 * Shows a title-less yes/no logout confirmation over the given activity. Only the yes button
 * reaches the listener: it calls onLogoutClicked and then dismisses the dialog, while no just
 * dismisses. Both buttons are tinted with the color string from SharedPreferenceUtility.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.widget.Button
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility

class LogoutDialogClass(activity: Activity, private val onLogoutclickListener: onLogoutClickListener): Dialog(activity) {
    interface onLogoutClickListener {
        fun onLogoutClicked()
    }
    var activity: Activity

    init {
        this.activity=activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, since window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_logout)
        val tvNo = findViewById<Button>(R.id.tv_no)
        val tvYes = findViewById<Button>(R.id.tv_yes)

        tvNo?.setTextColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))
        tvYes?.setTextColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))

        tvNo.setOnClickListener {
            dismiss()
        }
        tvYes.setOnClickListener {
            onLogoutclickListener.onLogoutClicked()
            dismiss()
        }
    }
}
