/*
 * Fetches the user's list of shows from the backend and lays it out two cards a row, with the home
 * toolbar hidden while it is shown. onViewCreated wires back navigation and the pull-to-refresh
 * gesture, and both lead into load, which also runs once at start. load absorbs any failure: an
 * exception or a missing body becomes an empty list, which shows the no-results layout.
 */
package com.galvitix.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.databinding.FragmentMylistBinding
import com.galvitix.android.databinding.ItemMylistBinding
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.adapters.CardListAdapter
import com.galvitix.android.ui.homeScreen.adapters.openCard
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.launch

/** My List: the shows the user added, from the backend; pull to load again. */
class MyListFragment : Fragment() {
    /**
     * Set in onCreateView; load and the listeners reach every view through it.
     */
    private lateinit var binding: FragmentMylistBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        // The title is the pageContext argument when the caller passed one, and My List otherwise.
        view.findViewById<TextView>(R.id.tv_title).text = arguments?.getString("pageContext") ?: "My List"
        view.findViewById<View>(R.id.iv_back).setOnClickListener { findNavController().popBackStack() }
        binding.rvWatchList.layoutManager = GridLayoutManager(context, 2)
        // Each pull starts another load, and load itself stops the spinner when it finishes.
        binding.swList.setOnRefreshListener { load() }
        load()
    }

    /**
     * Runs in the view's lifecycle scope, so it needs a created view when called. Every call
     * builds a new adapter for the whole list rather than updating the old one.
     */
    private fun load() = viewLifecycleOwner.lifecycleScope.launch {
        // runCatching turns any thrown error into null, and orEmpty turns that, a missing body or
        // missing data into an empty list, so the steps below always run.
        val shows = runCatching {
            ApiClient.create().getMyList(
                GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(), SharedPreferenceUtility.getCountryCode(),
                SharedPreferenceUtility.getPublisher_id(), "android-phone", SharedPreferenceUtility.getAdvertisingId(),
                SharedPreferenceUtility.getIpAddress(), SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent()
            )?.body()?.data
        }.getOrNull().orEmpty()
        // Cleared on every outcome, success or not, so a pull never leaves the spinner turning.
        binding.swList.isRefreshing = false
        binding.rvWatchList.adapter = CardListAdapter(shows, { openCard(it) }) { inflater, parent -> ItemMylistBinding.inflate(inflater, parent, false).root }
        // An empty list, whether from no shows or from a failed call, shows the error layout. For
        // example, 0 shows gives VISIBLE.
        binding.llError.visibility = if (shows.isEmpty()) View.VISIBLE else View.GONE
        binding.tvErrormsg.text = getString(R.string.no_results_found)
    }
}
