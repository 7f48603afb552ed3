/*
 * Presents a bottom sheet with copy, report and cancel options and passes the tapped one to an
 * optional listener. The report option is hidden when the "userId" argument matches the stored
 * current user id, so such an item offers only copy and cancel.
 */
package com.galvitix.android.ui.videoplayerscreen.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewRegular

/**
 * Reports one of the strings "copy", "report" or "cancel" to the listener. Each choice then
 * dismisses the sheet. A sheet that the system recreates has no listener, and a choice only
 * dismisses it.
 */
class ReportBottomSheet(private val thisItemClickListener: ItemClickListener? = null) :
        BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_report_bottom_sheet, container, false)

        val copy = view.findViewById<TypefacedTextViewRegular>(R.id.tv_copies)
        val report = view.findViewById<TypefacedTextViewRegular>(R.id.tv_report)
        val cancel = view.findViewById<TypefacedTextViewRegular>(R.id.tv_cancel)

        // With no arguments or no "userId" entry this is null, which never equals the built
        // string, so report stays visible.
        val userId = arguments?.getString("userId")
        if(userId == "${SharedPreferenceUtility.getUserId()}")
            report.visibility = View.GONE
        else
            report.visibility = View.VISIBLE
        copy.setOnClickListener {
            thisItemClickListener?.onItemClick("copy")
            this@ReportBottomSheet.dismiss()
        }

        report.setOnClickListener {
            thisItemClickListener?.onItemClick("report")
            this@ReportBottomSheet.dismiss()
        }

        cancel.setOnClickListener {
            thisItemClickListener?.onItemClick("cancel")
            this@ReportBottomSheet.dismiss()
        }
        return view
    }
    /**
     * itemData receives one of the three strings set by the click handlers.
     */
    interface ItemClickListener {
        fun onItemClick(itemData : Any)
    }

}
