/*
 * Builds the navigation actions that leave the sign-in screen. Five of them carry no arguments and
 * are plain ActionOnlyNavDirections. The video-player action is a mutable builder: chained setters
 * collect videoId, videoTitle and pageContext in a map, and getArguments turns that map into a
 * Bundle, filling in defaults. Setters must run before the action is handed to navigation, because
 * the bundle reflects the map only when getArguments is called.
 */
package com.galvitix.android.ui.login_register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

import java.util.HashMap;

public class SignInFragmentDirections {
private SignInFragmentDirections() {
}

@NonNull
public static NavDirections actionLoginFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFragment);
}

@NonNull
public static NavDirections actionLoginFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment);
}

@NonNull
public static NavDirections actionLoginFragmentToLanguageSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_languageSelectionFragment);
}

/**
 * Returns a new builder on each call, so arguments set on one action never leak into another.
 */
@NonNull
public static ActionLoginFragmentToVideoPlayerFragment actionLoginFragmentToVideoPlayerFragment(
      ) {
    return new ActionLoginFragmentToVideoPlayerFragment();
}

@NonNull
public static NavDirections actionLoginFragmentToResetFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_resetFragment);
}

@NonNull
public static NavDirections actionLoginFragmentToLoginThroughEmail() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_login_through_email);
}

public static class ActionLoginFragmentToVideoPlayerFragment implements NavDirections {
  /**
   * Holds only the arguments the caller set explicitly. A missing key is how getArguments and
   * equals tell an unset value from a set one, and the raw type forces the casts below.
   */
  private final HashMap arguments = new HashMap();

  private ActionLoginFragmentToVideoPlayerFragment() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionLoginFragmentToVideoPlayerFragment setVideoId(int videoId) {
    this.arguments.put("videoId", videoId);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionLoginFragmentToVideoPlayerFragment setVideoTitle(@NonNull String videoTitle) {
    // Checks for null at run time because the annotation alone does not stop a caller from passing
    // one. Without this check a null string would reach the bundle.
    if (videoTitle == null) {
      throw new IllegalArgumentException("Argument \"videoTitle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("videoTitle", videoTitle);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionLoginFragmentToVideoPlayerFragment setPageContext(@NonNull String pageContext) {
    if (pageContext == null) {
      throw new IllegalArgumentException("Argument \"pageContext\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("pageContext", pageContext);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("videoId")) {
      int videoId = (int) arguments.get("videoId");
      __result.putInt("videoId", videoId);
    } else {
      // Example: if only setVideoTitle("Intro") was called, the bundle holds videoId 0, videoTitle
      // "Intro" and pageContext "Default".
      __result.putInt("videoId", 0);
    }
    if (arguments.containsKey("videoTitle")) {
      String videoTitle = (String) arguments.get("videoTitle");
      __result.putString("videoTitle", videoTitle);
    } else {
      __result.putString("videoTitle", " ");
    }
    if (arguments.containsKey("pageContext")) {
      String pageContext = (String) arguments.get("pageContext");
      __result.putString("pageContext", pageContext);
    } else {
      __result.putString("pageContext", "Default");
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_loginFragment_to_videoPlayerFragment;
  }

  public int getVideoId() {
    // Unset, it is the default 0 that getArguments puts in the bundle.
    return arguments.containsKey("videoId") ? (int) arguments.get("videoId") : 0;
  }

  @NonNull
  public String getVideoTitle() {
    // Reads the map, so an unset title yields null here; the single-space default exists only in
    // the bundle from getArguments.
    return (String) arguments.get("videoTitle");
  }

  @NonNull
  public String getPageContext() {
    return (String) arguments.get("pageContext");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionLoginFragmentToVideoPlayerFragment that = (ActionLoginFragmentToVideoPlayerFragment) object;
    // Presence is compared before value, so an action with setVideoId(0) does not equal one where
    // videoId was never set, even though both produce identical bundles.
    if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
      return false;
    }
    if (getVideoId() != that.getVideoId()) {
      return false;
    }
    if (arguments.containsKey("videoTitle") != that.arguments.containsKey("videoTitle")) {
      return false;
    }
    // The comparison handles null, so two actions that never set a title both read null and pass
    // this check.
    if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
      return false;
    }
    if (arguments.containsKey("pageContext") != that.arguments.containsKey("pageContext")) {
      return false;
    }
    if (getPageContext() != null ? !getPageContext().equals(that.getPageContext()) : that.getPageContext() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVideoId();
    result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
    result = 31 * result + (getPageContext() != null ? getPageContext().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionLoginFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){"
        + "videoId=" + getVideoId()
        + ", videoTitle=" + getVideoTitle()
        + ", pageContext=" + getPageContext()
        + "}";
  }
}
}
