/*
 * Shows a title-less dialog with two logout choices and reports the user's pick through
 * onLogoutClickListener. The isLoginScreen flag picks the message text and whether the "logout
 * all" button is shown. Both buttons are tinted with the color string from
 * SharedPreferenceUtility. Each button calls its listener method first and then dismisses the
 * dialog.
 */
package com.galvitix.android.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility

class LogoutAlertDialog(context: Context, private val logoutClickListener: onLogoutClickListener, isLoginScreen: Boolean): Dialog(context) {
    interface onLogoutClickListener {
        fun onLogoutAllClicked()
        fun onLogoutClicked()
    }
    private var isLogin = isLoginScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_logout_all_option)
        val tvMsg = findViewById<TypefacedTextViewRegular>(R.id.tv_msg)
        val tvLogoutall = findViewById<Button>(R.id.tv_logoutall)
        val tvLogout = findViewById<Button>(R.id.tv_logout)

        // Color.parseColor throws IllegalArgumentException when the stored string is not a color
        // it can parse, such as "#RRGGBB".
        tvLogout?.setTextColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))
        tvLogoutall?.setTextColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))

        val message : String
        // When true, the logout-all message is shown with both buttons. When false, the
        // login-limit message is shown, and hiding logout-all leaves the plain logout button as
        // the only choice.
        if (isLogin) {
            message = context.resources.getString(R.string.logoutall_dialog)
            tvLogoutall.visibility = View.VISIBLE
        } else {
            message = context.resources.getString(R.string.loginlimitexceeded_dialog)
            tvLogoutall.visibility = View.GONE
        }
        tvMsg.setText(message)
        tvLogoutall.setOnClickListener {
            logoutClickListener.onLogoutAllClicked()
            dismiss()
        }
        tvLogout.setOnClickListener {
            logoutClickListener.onLogoutClicked()
            dismiss()
        }
    }
}
