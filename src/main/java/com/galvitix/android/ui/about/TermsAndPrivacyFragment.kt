/*
 * Shows the terms-and-conditions or privacy-policy page in a WebView, chosen by the
 * web_view_select argument, "T" or "P". onViewCreated reads both URLs from
 * SharedPreferenceUtility, sets the matching title, configures the WebView and loads the chosen
 * URL. It then swaps the progress bar for the WebView once loading reports 100 percent. A
 * non-cancelable ProgressDialog is also built there, and the show and hide helpers act on it only
 * once it exists.
 */
package com.galvitix.android.ui.about

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.ui.MainActivity

class TermsAndPrivacyFragment : Fragment() {
    var mainActivity: MainActivity? = null
    var termsUrl: String= ""
    /**
     * Stays null until onViewCreated runs, which is why both helpers test it before use.
     */
    private var progressDialog: ProgressDialog? = null
    var policyUrl: String= ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_terms_and_privacy, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        termsUrl= SharedPreferenceUtility.terms_and_conditions_url.toString()
        policyUrl=SharedPreferenceUtility.privacy_policy_url.toString()
        val wv_layout: WebView = requireView().findViewById(R.id.wv_layout)
        val iv_back: ImageView = requireView().findViewById(R.id.iv_back)
        val tv_title: TypefacedTextViewSemiBold = requireView().findViewById(R.id.tv_title)
        val pb_progressbar: ProgressBar =  requireView().findViewById(R.id.pb_progressbar)
        progressDialog = ProgressDialog(context, R.style.MyTheme)
        // Back presses cannot dismiss it; it closes through hideProgressDialog.
        progressDialog!!.setCancelable(false)
        iv_back.visibility= View.INVISIBLE
        tv_title.visibility= View.VISIBLE
        iv_back.setOnClickListener {
            mainActivity?.onBackPressed()
        }
        val web_view_select:String?= arguments?.getString("web_view_select")
        // Kotlin's String?.equals accepts null, so a missing argument or any value other than "T"
        // or "P" skips both branches. The WebView then loads nothing and the title keeps its
        // layout text.
        if (web_view_select.equals("T")){
            tv_title.setText(R.string.terms_and_conditions)
            val webSettings = wv_layout.settings
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.javaScriptEnabled = true
            // Caching is off, so each opening fetches the page again, and JavaScript and DOM
            // storage are enabled for it.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.domStorageEnabled = true
            // Sends this fixed user agent string in place of the WebView default.
            webSettings.userAgentString = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_3 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13E233 Safari/601.1"
            wv_layout.loadUrl(termsUrl)
        } else if (web_view_select.equals("P")){
            tv_title.setText(R.string.privacy_policy)
            val webSettings = wv_layout.settings
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.javaScriptEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.domStorageEnabled = true
            webSettings.userAgentString = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_3 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13E233 Safari/601.1"
            wv_layout.loadUrl(policyUrl)
        }
        val currentContext = TemplateApplication.currentContext
        // The color is resolved through TemplateApplication.currentContext rather than the
        // fragment, and the !! throws if that is null.
        wv_layout.setBackgroundColor(ContextCompat.getColor(currentContext!!, R.color.color_darkgray_appbg));

        wv_layout.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {

                // Progress runs from 0 to 100, and only the final value hides the spinner and
                // shows the WebView.
                if (newProgress == 100) {
                    pb_progressbar.visibility =
                        View.GONE
                    wv_layout.visibility = View.VISIBLE

                }
            }
        }
    }
    fun showProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.show()
        }

    }
    fun hideProgressDialog() {
        if (progressDialog != null) {
            // Checking isShowing first means that calling this with nothing shown, or calling it
            // twice, does nothing.
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
