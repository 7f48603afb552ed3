/*
 * Binds the custom_tab_comments_switch layout, a LinearLayout root with two image views for the
 * comments and player tabs. Both inflate overloads end in bind, which looks up comments_tab and
 * then player_tab. It either returns an instance holding both or throws a NullPointerException
 * naming the first absent id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class CustomTabCommentsSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentsTab;

  @NonNull
  public final ImageView playerTab;

  private CustomTabCommentsSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentsTab, @NonNull ImageView playerTab) {
    this.rootView = rootView;
    this.commentsTab = commentsTab;
    this.playerTab = playerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCommentsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCommentsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached to here and only shapes the root's layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_tab_comments_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCommentsSwitchBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookup order decides the message: if both tabs are absent, only comments_tab is named,
    // because the first failure breaks straight to the throw.
    missingId: {
      id = R.id.comments_tab;
      ImageView commentsTab = ViewBindings.findChildViewById(rootView, id);
      if (commentsTab == null) {
        break missingId;
      }

      id = R.id.player_tab;
      ImageView playerTab = ViewBindings.findChildViewById(rootView, id);
      if (playerTab == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CustomTabCommentsSwitchBinding((LinearLayout) rootView, commentsTab, playerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
