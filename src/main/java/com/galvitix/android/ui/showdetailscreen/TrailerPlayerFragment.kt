/*
 * Plays one trailer. onViewCreated builds an ExoPlayer, attaches it to the view and starts at the
 * requested offset, and onDestroyView releases it, so the player lives only as long as the view.
 */
package com.galvitix.android.ui.showdetailscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.galvitix.android.R
import com.galvitix.android.databinding.FragmentTrailerPlayerBinding

/** Plays the show's trailer ("videoURL") from "videotime" seconds. */
class TrailerPlayerFragment : Fragment() {
    lateinit var binding: FragmentTrailerPlayerBinding
    var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trailer_player, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // videotime is parsed as seconds; a missing or unparsable value starts at zero, and "12.5"
        // gives 12500 ms.
        val seconds = arguments?.getString("videotime")?.toDoubleOrNull() ?: 0.0
        player = ExoPlayer.Builder(requireContext()).build().also {
            binding.exoPlayerViewVideo.player = it
            // A missing URL becomes an empty string rather than null.
            it.setMediaItem(MediaItem.fromUri(arguments?.getString("videoURL").orEmpty()), (seconds * 1000).toLong())
            it.playWhenReady = true
            // playWhenReady is set before prepare, so playback starts as soon as enough is
            // buffered.
            it.prepare()
        }
    }

    override fun onDestroyView() {
        // The player is released before the view goes and the reference is cleared, so a new view
        // builds a fresh player.
        player?.release()
        player = null
        super.onDestroyView()
    }
}
