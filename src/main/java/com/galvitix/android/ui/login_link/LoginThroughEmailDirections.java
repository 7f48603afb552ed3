/*
 * Gives four navigation actions away from the email-link login screen, toward the login,
 * check-inbox, home and language-selection destinations. Each method wraps one action id in a new
 * ActionOnlyNavDirections, so the receiving screen gets no arguments.
 */
package com.galvitix.android.ui.login_link;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

public class LoginThroughEmailDirections {
  /**
   * Only static factories are used, so construction is blocked.
   */
  private LoginThroughEmailDirections() {
  }

  @NonNull
  public static NavDirections actionEmailLinkLoginToLoginfragment() {
    return new ActionOnlyNavDirections(R.id.action_email_link_login_to_loginfragment);
  }

  @NonNull
  public static NavDirections actionEmailLinkLoginToCheckInbox() {
    return new ActionOnlyNavDirections(R.id.action_email_link_login_to_checkInbox);
  }

  @NonNull
  public static NavDirections actionEmailLinkLoginToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_email_link_login_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionEmailLinkLoginToLanguageSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_email_link_login_to_languageSelectionFragment);
  }
}
