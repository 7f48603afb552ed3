/*
 * Supplies the one navigation action out of the live screen, as a NavDirections that carries only
 * its action id and no arguments.
 */
package com.galvitix.android.ui.live;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

public class LiveFragmentDirections {
private LiveFragmentDirections() {
}

@NonNull
public static NavDirections actionLiveFragment2ToChannelLivePlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_liveFragment2_to_channelLivePlayerFragment);
}
}
