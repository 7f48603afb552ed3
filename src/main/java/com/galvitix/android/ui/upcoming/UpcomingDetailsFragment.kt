package com.galvitix.android.ui.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.galvitix.android.R
import com.galvitix.android.databinding.FragmentUpcomingDetailsBinding
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.adapters.homeCards
import kotlinx.coroutines.launch

/**
 * An event (argument eventId) or a news item (arguments show_id, show_name), found by its id among
 * the home cards.
 */
class UpcomingDetailsFragment : Fragment() {
    private lateinit var binding: FragmentUpcomingDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpcomingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        binding.ivBackShow.setOnClickListener { findNavController().popBackStack() }
        val eventId = arguments?.getString("eventId")
        val newsId = arguments?.getString("show_id")
        binding.tvShow.text = arguments?.getString("show_name")
        viewLifecycleOwner.lifecycleScope.launch {
            val item = homeCards().firstOrNull {
                if (eventId != null) it.event_id == eventId else it.news_id.toString() == newsId
            }
            if (item == null) {
                binding.clData.visibility = View.GONE
                binding.llError.visibility = View.VISIBLE
                binding.tvErrormsg.text = getString(R.string.no_results_found)
                return@launch
            }
            binding.tvTitleToolbarShow.text = item.show_name
            binding.tvShow.text = item.show_name
            binding.tvScheduleTime.text = item.starttime
            binding.tvDescription.text = item.synopsis
            Glide.with(this@UpcomingDetailsFragment).load(item.logo).placeholder(R.drawable.ic_placeholder).into(binding.ivShow)
        }
    }
}
