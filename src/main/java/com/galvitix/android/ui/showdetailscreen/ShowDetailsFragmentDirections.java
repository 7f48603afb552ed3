/*
 * Builds the NavDirections for the four actions that leave the show details screen. Each static
 * factory returns an action object that holds its arguments. Required arguments come through the
 * factory; optional ones start at defaults and can be changed with setters before navigating.
 * getArguments copies the current fields into a fresh Bundle under fixed keys, and getActionId
 * names the navigation action, so each key must match the argument name its destination reads.
 */
package com.galvitix.android.ui.showdetailscreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

public class ShowDetailsFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points.
   */
  private ShowDetailsFragmentDirections() {
  }

  @NonNull
  public static ActionShowDetailsFragmentToCategoryViewFragment actionShowDetailsFragmentToCategoryViewFragment(@NonNull String key) {
    // The key is required here; categoryTitle can be set on the returned object afterwards.
    return new ActionShowDetailsFragmentToCategoryViewFragment(key);
  }

  @NonNull
  public static ActionShowDetailsFragmentSelf actionShowDetailsFragmentSelf() {
    return new ActionShowDetailsFragmentSelf();
  }

  @NonNull
  public static ActionShowDetailsFragmentToVideoPlayerFragment actionShowDetailsFragmentToVideoPlayerFragment() {
    return new ActionShowDetailsFragmentToVideoPlayerFragment();
  }

  @NonNull
  public static ActionShowDetailsFragmentToTrailerPlayerFragment actionShowDetailsFragmentToTrailerPlayerFragment(@NonNull String videoURL, @NonNull String videotime) {
    return new ActionShowDetailsFragmentToTrailerPlayerFragment(videoURL, videotime);
  }

  public static class ActionShowDetailsFragmentToCategoryViewFragment implements NavDirections {
    private final String key;
    /**
     * Optional; stays empty unless setCategoryTitle is called before navigating.
     */
    private String categoryTitle = "";

    /**
     * Private, so only the factory can create this, and a key is always supplied.
     */
    private ActionShowDetailsFragmentToCategoryViewFragment(@NonNull String key) {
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
      // A new Bundle is built on every call, so a setter called between two calls shows up in the
      // second.
      Bundle __result = new Bundle();
      __result.putString("key", key);
      __result.putString("categoryTitle", categoryTitle);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_showDetailsFragment_to_categoryViewFragment;
    }
  }

  public static class ActionShowDetailsFragmentSelf implements NavDirections {
    /**
     * Stays 0 unless setShowId is called, and the destination then receives showId 0.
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
      return R.id.action_showDetailsFragment_self;
    }
  }

  public static class ActionShowDetailsFragmentToVideoPlayerFragment implements NavDirections {
    /**
     * Defaults when no setter is called: video id 0, a title of one space and the page context
     * Default.
     */
    private int videoId = 0;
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
      Bundle __result = new Bundle();
      __result.putInt("videoId", videoId);
      __result.putString("videoTitle", videoTitle);
      __result.putString("pageContext", pageContext);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_showDetailsFragment_to_videoPlayerFragment;
    }
  }

  public static class ActionShowDetailsFragmentToTrailerPlayerFragment implements NavDirections {
    /**
     * Both values are required through the private constructor but can still be replaced with the
     * setters.
     */
    private String videoURL;
    private String videotime;

    /**
     * TrailerPlayerFragment reads these back as videoURL and videotime and parses videotime as
     * seconds.
     */
    private ActionShowDetailsFragmentToTrailerPlayerFragment(@NonNull String videoURL, @NonNull String videotime) {
      this.videoURL = videoURL;
      this.videotime = videotime;
    }

    public void setVideoURL(@NonNull String videoURL) {
      this.videoURL = videoURL;
    }

    @NonNull
    public String getVideoURL() {
      return videoURL;
    }

    public void setVideotime(@NonNull String videotime) {
      this.videotime = videotime;
    }

    @NonNull
    public String getVideotime() {
      return videotime;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("videoURL", videoURL);
      __result.putString("videotime", videotime);
      return __result;
    }

    @Override
    public int getActionId() {
      // Each action class returns only its own fixed action id; the destination and arguments
      // never change that id.
      return R.id.action_showDetailsFragment_to_trailerPlayerFragment;
    }
  }
}
