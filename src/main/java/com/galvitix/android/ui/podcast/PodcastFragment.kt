/*
 * Shows podcast cards in a three-column grid. onViewCreated sets up the toolbar, title, back
 * button and swipe refresh, then calls load. load runs on the view's lifecycle scope, keeps the
 * PODCAST home cards and replaces the adapter. A pull to refresh runs the same load, so each pull
 * builds a new adapter.
 */
package com.galvitix.android.ui.podcast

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
import com.galvitix.android.databinding.FragmentPodcastListBinding
import com.galvitix.android.databinding.ItemPodcastVerticalBinding
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.adapters.CardListAdapter
import com.galvitix.android.ui.homeScreen.adapters.openCard
import com.galvitix.android.ui.homeScreen.adapters.homeCards
import kotlinx.coroutines.launch

/** The podcasts of the home rows; pull to load again. */
class PodcastFragment : Fragment() {
    private lateinit var binding: FragmentPodcastListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPodcastListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        // The title comes from the pageContext argument and falls back to Podcasts when the bundle
        // or the key is missing.
        view.findViewById<TextView>(R.id.tv_title).text = arguments?.getString("pageContext") ?: "Podcasts"
        view.findViewById<View>(R.id.iv_back).setOnClickListener { findNavController().popBackStack() }
        // Three columns, so ten podcasts fill four rows, with one card in the last.
        binding.rvAudioList.layoutManager = GridLayoutManager(context, 3)
        binding.swList.setOnRefreshListener { load() }
        load()
    }

    /**
     * Launched on viewLifecycleOwner, so the job is cancelled when the view is destroyed and
     * binding is not touched after that.
     */
    private fun load() = viewLifecycleOwner.lifecycleScope.launch {
        // Keeps only cards whose type equals PODCAST exactly, case included.
        val podcasts = homeCards().filter { it.type == "PODCAST" }
        // The spinner stops whether or not anything was found.
        binding.swList.isRefreshing = false
        binding.rvAudioList.adapter = CardListAdapter(podcasts, { openCard(it) }) { inflater, parent -> ItemPodcastVerticalBinding.inflate(inflater, parent, false).root }
        // An empty list shows the error panel with the no-results text; otherwise the panel is
        // hidden, although its text is still set.
        binding.llError.visibility = if (podcasts.isEmpty()) View.VISIBLE else View.GONE
        binding.tvErrormsg.text = getString(R.string.no_results_found)
    }
}
