/*
 * Shows the live-event player layout. The first time the view is created, it reads the stored
 * guest flag and the application's subscription id list to decide whether to stay or to leave for
 * login or for live-event subscriptions.
 */
package com.galvitix.android.ui.liveEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.databinding.ChannelLiveEventBinding

/** The live-event player: a guest is sent to login, a user without a subscription to the live-event subscriptions, once. */
class ChannelLiveEventPlayerFragment : Fragment() {
    /**
     * This flag lives on the fragment instance, not on the view. When the view is rebuilt after
     * coming back from login or subscriptions, the redirect is not repeated.
     */
    private var checked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChannelLiveEventBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (checked) return
        checked = true
        // A null flag counts as not a guest because of the comparison with true. A signed-in user
        // with any subscription id stays on the player.
        if (SharedPreferenceUtility.getGuest() == true)
            findNavController().navigate(ChannelLiveEventPlayerFragmentDirections.actionChannelLiveEventPlayerFragmentToLoginFragment())
        else if (TemplateApplication.sub_id.isEmpty())
            findNavController().navigate(ChannelLiveEventPlayerFragmentDirections.actionChannelLiveEventPlayerFragmentToSubscriptionLiveEventFragment())
    }
}
