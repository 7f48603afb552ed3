/*
 * Builds a three-column grid of the home cards typed MAGAZINE, with a back arrow and no sort
 * button. When there are none, it shows the no-results image and text; a tap on a card goes
 * through openCard.
 */
package com.galvitix.android.ui.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.galvitix.android.R
import com.galvitix.android.databinding.FragmentMagazinesBinding
import com.galvitix.android.databinding.ItemPodcastVerticalBinding
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.adapters.CardListAdapter
import com.galvitix.android.ui.homeScreen.adapters.openCard
import com.galvitix.android.ui.homeScreen.adapters.homeCards
import kotlinx.coroutines.launch

/** The magazines of the home rows. */
class MagazineFragment : Fragment() {
    /**
     * Set in onCreateView, and read only from onViewCreated and its coroutine, which run after it.
     */
    private lateinit var binding: FragmentMagazinesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMagazinesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        binding.tvTitleToolbar.text = "Magazines"
        binding.ivSort.visibility = View.GONE
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        binding.rvMagazineList.layoutManager = GridLayoutManager(context, 3)
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The type match is exact and case-sensitive, so "magazine" would be left out.
            val magazines = homeCards().filter { it.type == "MAGAZINE" }
            binding.rvMagazineList.adapter = CardListAdapter(magazines, { openCard(it) }) { inflater, parent -> ItemPodcastVerticalBinding.inflate(inflater, parent, false).root }
            binding.ivErrorimg.visibility = if (magazines.isEmpty()) View.VISIBLE else View.GONE
            // The message follows the image's visibility, so the two show or hide together.
            binding.tvErrormsg.visibility = binding.ivErrorimg.visibility
            binding.tvErrormsg.text = getString(R.string.no_results_found)
        }
    }
}
