/*
 * Builds NavDirections objects that pair a navigation action id with the argument bundle its
 * destination reads. Each factory returns a fresh object; callers set ids through the setters and
 * pass the object to navigate, which reads getActionId and getArguments. ShowDetailsAction serves
 * two actions that carry the same showId argument, and the live player action carries no
 * arguments.
 */
package com.galvitix.android.ui.explore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

/** Actions of the explore destination; its search tabs fire them too. */
public class ExploreFragmentDirections {
  /**
   * No instances are made; the class only holds static factories.
   */
  private ExploreFragmentDirections() {
  }

  @NonNull
  public static ActionExploreFragmentToVideoPlayerFragment actionExploreFragmentToVideoPlayerFragment() {
    return new ActionExploreFragmentToVideoPlayerFragment();
  }

  @NonNull
  public static ShowDetailsAction actionExploreFragmentToShowDetailsFragment() {
    return new ShowDetailsAction(R.id.action_exploreFragment_to_showDetailsFragment);
  }

  @NonNull
  public static ShowDetailsAction actionSearchtabToShowdetailsFragment() {
    return new ShowDetailsAction(R.id.action_searchtab_to_showdetailsFragment);
  }

  @NonNull
  public static NavDirections actionSearchtabLivePlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchtab_livePlayerFragment);
  }

  public static class ActionExploreFragmentToVideoPlayerFragment implements NavDirections {
    private int videoId = 0;

    public void setVideoId(int videoId) {
      this.videoId = videoId;
    }

    public int getVideoId() {
      return videoId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Only videoId varies here. The title is always a single space and the page context always
      // Default.
      Bundle __result = new Bundle();
      __result.putInt("videoId", videoId);
      __result.putString("videoTitle", " ");
      __result.putString("pageContext", "Default");
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_exploreFragment_to_videoPlayerFragment;
    }
  }

  public static class ShowDetailsAction implements NavDirections {
    /**
     * Fixed by the factory that picked the action, so one class serves both show-details actions.
     */
    private final int actionId;
    /**
     * Stays 0 unless setShowId is called, and 0 is then what the destination receives.
     */
    private int showId = 0;

    private ShowDetailsAction(int actionId) {
      this.actionId = actionId;
    }

    public void setShowId(int showId) {
      this.showId = showId;
    }

    public int getShowId() {
      return showId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putInt("showId", showId);
      return __result;
    }

    @Override
    public int getActionId() {
      return actionId;
    }
  }
}
