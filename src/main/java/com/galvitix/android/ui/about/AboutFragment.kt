/*
 * Shows an about screen whose title and description text come from static fields on
 * SharedPreferenceUtility, with links to a terms or privacy screen. onCreateView inflates the
 * layout, then onViewCreated looks up each widget, fills in the text and wires the clicks. The
 * back click goes through mainActivity, which onAttach sets and onDetach clears. Both link rows
 * navigate along the same action and differ only in the string they pass under web_view_select.
 */
package com.galvitix.android.ui.about

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.TypefacedTextViewRegular
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.ui.MainActivity

class AboutFragment : Fragment() {
    /**
     * Set only between onAttach and onDetach and null otherwise, so the back handler uses a safe
     * call.
     */
    var mainActivity: MainActivity? = null
    private lateinit var tv_title: TypefacedTextViewSemiBold
    private lateinit var iv_back: ImageView
    private lateinit var tv_about_description: TypefacedTextViewRegular
    private lateinit var ll_privacy_policy: LinearLayout
    private lateinit var ll_terms_of_use: LinearLayout


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        tv_title = requireView().findViewById(R.id.tv_title)
        tv_about_description = requireView().findViewById(R.id.tv_about_description)
        iv_back = requireView().findViewById(R.id.iv_back)
        tv_title.text= SharedPreferenceUtility.tab_title
        tv_about_description.text=SharedPreferenceUtility.about_us
        ll_privacy_policy = requireView().findViewById(R.id.ll_privacy_policy)
        ll_terms_of_use = requireView().findViewById(R.id.ll_terms_of_use)


        iv_back.setOnClickListener {
            mainActivity?.onBackPressed()
        }
        ll_privacy_policy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("web_view_select", "P")
            // The controller is found through the activity's fragmentContainerView, so that
            // container's graph must define this action; "P" makes the destination load the
            // privacy policy URL.
            Navigation.findNavController(requireActivity(),R.id.fragmentContainerView).navigate(R.id.action_aboutFragment_to_termsAndPrivacyFragment2,bundle )
        }
        ll_terms_of_use.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("web_view_select", "T")
            Navigation.findNavController(requireActivity(),R.id.fragmentContainerView).navigate(R.id.action_aboutFragment_to_termsAndPrivacyFragment2,bundle)

        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mainActivity stays null unless attached to an Activity, and then the back click does
        // nothing.
        if (context is Activity)
            // The is-check only rules out non-activity contexts; an activity that is not
            // MainActivity still fails this cast.
            mainActivity = context as MainActivity
    }
    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the fragment from holding on to the activity after they
        // separate.
        mainActivity = null
    }
}
