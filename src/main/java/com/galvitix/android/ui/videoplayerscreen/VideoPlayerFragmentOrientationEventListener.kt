/*
 * Watches the device's physical tilt and sets the fragment's isOrientationChange flag when the
 * sensor angle disagrees with the current screen configuration. Near 90 or 270 degrees the phone
 * is sideways, so a portrait configuration sets the flag. Near 0, 180 or 360 degrees the phone is
 * upright, so a landscape configuration sets it. Angles outside every window clear the flag, while
 * windows that match the configuration leave it unchanged.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.content.res.Configuration
import android.view.OrientationEventListener
import androidx.fragment.app.FragmentActivity
import kotlin.math.abs

class VideoPlayerFragmentOrientationEventListener( private val fragment: VideoPlayerFragment,
                                                    act: FragmentActivity): OrientationEventListener(act) {

    override fun onOrientationChanged(orientation: Int) {
        // Events that arrive after the fragment detaches are skipped, since requireContext would
        // throw.
        if (fragment.isAdded) {
            // Within 10 degrees of 90 or 270 the device is sideways; the flag marks a portrait
            // layout not yet rotated.
            if (epsilonCheck(orientation, 90, 10) || epsilonCheck(orientation, 270,
                    10)) {
                if (fragment.requireContext()
                        .getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    fragment.isOrientationChange = true
                }
            } else if (epsilonCheck(orientation, 0, 10) || epsilonCheck(orientation, 360, 10) ||
                epsilonCheck(orientation, 180, 10)
            ) {
                if (fragment.requireContext()
                        .getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    fragment.isOrientationChange = true
                }
            } else
                fragment.isOrientationChange = false
        }
    }

    private fun epsilonCheck(a: Int, b: Int, epsilon: Int): Boolean {
        // The comparison is strict: with an epsilon of 10, an angle of 95 matches 90 but 100 does
        // not, so the window around 90 is 81 to 99.
        return abs(a - b) < epsilon
    }
}
