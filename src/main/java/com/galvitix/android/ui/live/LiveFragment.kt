/*
 * Shows the live page with its title set in code, and turns a tap on the channel area into
 * navigation to the channel player; nothing is kept between views.
 */
package com.galvitix.android.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galvitix.android.databinding.FragmentLiveBinding

/** The live page: its channel area opens the channel player. */
class LiveFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentLiveBinding.inflate(inflater, container, false)
        binding.tvExplore.text = "Live"
        binding.rlChannels.setOnClickListener {
            findNavController().navigate(LiveFragmentDirections.actionLiveFragment2ToChannelLivePlayerFragment())
        }
        return binding.root
    }
}
