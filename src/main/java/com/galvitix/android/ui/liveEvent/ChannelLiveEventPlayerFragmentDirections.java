/*
 * Builds the two navigation actions that leave the live-event player, one toward login and one
 * toward the live-event subscription screen, and neither carries arguments.
 */
package com.galvitix.android.ui.liveEvent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

public class ChannelLiveEventPlayerFragmentDirections {
  /**
   * The private constructor keeps this class a holder of static factories, so it is never
   * instantiated.
   */
  private ChannelLiveEventPlayerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChannelLiveEventPlayerFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_channelLiveEventPlayerFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionChannelLiveEventPlayerFragmentToSubscriptionLiveEventFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_channelLiveEventPlayerFragment_to_subscriptionLiveEventFragment);
  }
}
