/*
 * Offers three navigation actions out of the check-inbox screen: back to email-link login, to
 * home, or to language selection. Each call returns a new ActionOnlyNavDirections that holds just
 * the action id, so the target gets an empty arguments bundle.
 */
package com.galvitix.android.ui.login_link;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvitix.android.R;

public class CheckInboxDirections {
  private CheckInboxDirections() {
  }

  @NonNull
  public static NavDirections actionCheckInboxToEmailLinkLogin() {
    return new ActionOnlyNavDirections(R.id.action_checkInbox_to_email_link_login);
  }

  @NonNull
  public static NavDirections actionCheckInboxToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkInbox_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionCheckInboxToLanguageSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkInbox_to_languageSelectionFragment);
  }
}
