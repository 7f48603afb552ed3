/*
 * Builds NavDirections for each action leaving the home screen, each pairing an action id with the
 * argument bundle its destination reads. Actions without arguments use ActionOnlyNavDirections.
 * The others are small mutable classes whose setters fill fields that getArguments copies into a
 * new Bundle. A caller makes one through a factory, sets what it needs and passes it to navigate.
 * Only the category view action needs a value up front: its key is fixed by the constructor.
 */
package com.galvitix.android.ui.homeScreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

public class HomeFragmentDirections {
  /**
   * No instances are made; the class only holds static factories.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeFragmentToShowdetailsFragment actionHomeFragmentToShowdetailsFragment() {
    return new ActionHomeFragmentToShowdetailsFragment();
  }

  @NonNull
  public static ActionHomeFragmentToVideoPlayerFragment actionHomeFragmentToVideoPlayerFragment() {
    return new ActionHomeFragmentToVideoPlayerFragment();
  }

  @NonNull
  public static ActionHomeFragmentToCategoryViewFragment actionHomeFragmentToCategoryViewFragment(@NonNull String key) {
    return new ActionHomeFragmentToCategoryViewFragment(key);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToMultipleLiveFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_multipleLiveFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToChannelLivePlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_channelLivePlayerFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToChannelLiveEventPlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_channelLiveEventPlayerFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToMagazineFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_magazineFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToPodcastFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_podcastFragment);
  }

  public static class ActionHomeFragmentToShowdetailsFragment implements NavDirections {
    /**
     * Stays 0 unless setShowId is called, and 0 is then sent as the showId argument.
     */
    private int showId = 0;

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
      return R.id.action_homeFragment_to_showdetailsFragment;
    }
  }

  public static class ActionHomeFragmentToVideoPlayerFragment implements NavDirections {
    private int videoId = 0;
    /**
     * Unset values go out as they are: a single space for the title and Default for the page
     * context.
     */
    private String videoTitle = " ";
    private String pageContext = "Default";

    public void setVideoId(int videoId) {
      this.videoId = videoId;
    }

    public int getVideoId() {
      return videoId;
    }

    public void setVideoTitle(@NonNull String videoTitle) {
      this.videoTitle = videoTitle;
    }

    @NonNull
    public String getVideoTitle() {
      return videoTitle;
    }

    public void setPageContext(@NonNull String pageContext) {
      this.pageContext = pageContext;
    }

    @NonNull
    public String getPageContext() {
      return pageContext;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle, so later changes to the fields do not alter a bundle
      // already handed out.
      Bundle __result = new Bundle();
      __result.putInt("videoId", videoId);
      __result.putString("videoTitle", videoTitle);
      __result.putString("pageContext", pageContext);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_videoPlayerFragment;
    }
  }

  public static class ActionHomeFragmentToCategoryViewFragment implements NavDirections {
    /**
     * Final: set once by the private constructor, which is reached only through the factory.
     */
    private final String key;
    private String categoryTitle = "";

    private ActionHomeFragmentToCategoryViewFragment(@NonNull String key) {
      this.key = key;
    }

    @NonNull
    public String getKey() {
      return key;
    }

    public void setCategoryTitle(@NonNull String categoryTitle) {
      this.categoryTitle = categoryTitle;
    }

    @NonNull
    public String getCategoryTitle() {
      return categoryTitle;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Both values always go in, so the destination receives categoryTitle even when it was never
      // set, as an empty string.
      Bundle __result = new Bundle();
      __result.putString("key", key);
      __result.putString("categoryTitle", categoryTitle);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_categoryViewFragment;
    }
  }
}
