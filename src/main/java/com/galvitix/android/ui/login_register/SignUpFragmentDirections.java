/*
 * Builds the navigation actions that leave the sign-up screen. Six factories exist: five return
 * argument-free ActionOnlyNavDirections, and one returns a builder for the video-player action.
 * That builder keeps videoId, videoTitle and pageContext in a map filled by chained setters. It
 * converts them to a Bundle with defaults only when getArguments is called, so every setter has to
 * run before navigation reads the action.
 */
package com.galvitix.android.ui.login_register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

import java.util.HashMap;

public class SignUpFragmentDirections {
private SignUpFragmentDirections() {
}

@NonNull
public static NavDirections actionSignUpFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_loginFragment);
}

@NonNull
public static NavDirections actionSignUpFragmentToLoginThroughEmail() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_login_through_email);
}

@NonNull
public static NavDirections actionSignUpFragmentToTermsAndPrivacyFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_termsAndPrivacyFragment);
}

@NonNull
public static NavDirections actionSignUpFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_homeFragment);
}

@NonNull
public static NavDirections actionSignUpFragmentToLanguageSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_languageSelectionFragment);
}

@NonNull
public static ActionSignUpFragmentToVideoPlayerFragment actionSignUpFragmentToVideoPlayerFragment(
      ) {
    // A new builder per call keeps arguments from one navigation separate from the next.
    return new ActionSignUpFragmentToVideoPlayerFragment();
}

public static class ActionSignUpFragmentToVideoPlayerFragment implements NavDirections {
  /**
   * Only keys the caller set are stored here. The absence of a key marks a default value for
   * getArguments, and it makes equals treat that argument as unset.
   */
  private final HashMap arguments = new HashMap();

  private ActionSignUpFragmentToVideoPlayerFragment() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionSignUpFragmentToVideoPlayerFragment setVideoId(int videoId) {
    // Autoboxes the id into the map. A later call replaces it, and the returned this allows
    // chaining.
    this.arguments.put("videoId", videoId);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionSignUpFragmentToVideoPlayerFragment setVideoTitle(@NonNull String videoTitle) {
    // Null is rejected explicitly since the annotation does not enforce it at run time. This keeps
    // a null string out of the map and the bundle.
    if (videoTitle == null) {
      throw new IllegalArgumentException("Argument \"videoTitle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("videoTitle", videoTitle);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionSignUpFragmentToVideoPlayerFragment setPageContext(@NonNull String pageContext) {
    if (pageContext == null) {
      throw new IllegalArgumentException("Argument \"pageContext\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("pageContext", pageContext);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // Copies the map into a new Bundle, and any key that was never set gets its default, so the
    // player always receives all three arguments.
    Bundle __result = new Bundle();
    if (arguments.containsKey("videoId")) {
      int videoId = (int) arguments.get("videoId");
      __result.putInt("videoId", videoId);
    } else {
      __result.putInt("videoId", 0);
    }
    if (arguments.containsKey("videoTitle")) {
      String videoTitle = (String) arguments.get("videoTitle");
      __result.putString("videoTitle", videoTitle);
    } else {
      // Example: with nothing set, the bundle carries videoId 0, videoTitle " " and pageContext
      // "Default".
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
    return R.id.action_signUpFragment_to_videoPlayerFragment;
  }

  public int getVideoId() {
    // Unset, it is the default 0 that getArguments puts in the bundle.
    return arguments.containsKey("videoId") ? (int) arguments.get("videoId") : 0;
  }

  @NonNull
  public String getVideoTitle() {
    // Returns the raw map value, which is null when no title was set; the blank default appears
    // only in the bundle.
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
    ActionSignUpFragmentToVideoPlayerFragment that = (ActionSignUpFragmentToVideoPlayerFragment) object;
    // Key presence must match before values are compared, so setting videoId to 0 still differs
    // from leaving it unset, even though the bundles match.
    if (arguments.containsKey("videoId") != that.arguments.containsKey("videoId")) {
      return false;
    }
    if (getVideoId() != that.getVideoId()) {
      return false;
    }
    if (arguments.containsKey("videoTitle") != that.arguments.containsKey("videoTitle")) {
      return false;
    }
    // A null on both sides counts as a match, which covers two actions that both left the title
    // unset.
    if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
      return false;
    }
    if (arguments.containsKey("pageContext") != that.arguments.containsKey("pageContext")) {
      return false;
    }
    if (getPageContext() != null ? !getPageContext().equals(that.getPageContext()) : that.getPageContext() != null) {
      return false;
    }
    // The action id is constant for this class, so this check never fails once the class check has
    // passed.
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
    return "ActionSignUpFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){"
        + "videoId=" + getVideoId()
        + ", videoTitle=" + getVideoTitle()
        + ", pageContext=" + getPageContext()
        + "}";
  }
}
}
