/*
 * Shows a bottom sheet whose title is the stored user name.
 */
package com.galvitix.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility

/** The account's bottom sheet: the signed-in user's name. */
class BottomSheetFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.custom_bottom_sheet, container, false).apply {
            // The name is read once, when the view is created, so a name saved later only appears
            // once the sheet is created again.
            findViewById<TextView>(R.id.custom_title).text = SharedPreferenceUtility.userName
        }
}
