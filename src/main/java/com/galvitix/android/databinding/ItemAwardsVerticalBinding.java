/*
 * Holds the views of the vertical awards item layout, rooted at a ConstraintLayout that is exposed
 * both through getRoot and as cvShowParent. The binding also exposes an icon and two text views.
 * Both inflate methods pass the inflated tree to bind. bind looks up the icon, then the role text,
 * then the title text. It either returns a complete binding or throws, naming the first missing
 * id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;

public final class ItemAwardsVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvShowParent;

  @NonNull
  public final ImageView ivAwardsicon;

  @NonNull
  public final TypefacedTextViewRegular tvShowRole;

  @NonNull
  public final TypefacedTextViewRegular tvShowTitle;

  /**
   * Private so that bind, after all lookups succeed, is the only way to build one, which keeps
   * every public field non-null.
   */
  private ItemAwardsVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvShowParent, @NonNull ImageView ivAwardsicon,
      @NonNull TypefacedTextViewRegular tvShowRole, @NonNull TypefacedTextViewRegular tvShowTitle) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.ivAwardsicon = ivAwardsicon;
    this.tvShowRole = tvShowRole;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. Adding the view happens below,
    // and only when attachToParent is true. A null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.item_awards_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardsVerticalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root stands in as cvShowParent without a lookup. The cast comes first, so a root of
      // any other type throws ClassCastException before any child is searched.
      ConstraintLayout cvShowParent = (ConstraintLayout) rootView;

      id = R.id.iv_awardsicon;
      ImageView ivAwardsicon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardsicon == null) {
        break missingId;
      }

      id = R.id.tv_show_role;
      // The variable's type fixes the cast applied to the found view, so a view with this id but a
      // different class throws ClassCastException here.
      TypefacedTextViewRegular tvShowRole = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRole == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TypefacedTextViewRegular tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // rootView and cvShowParent receive the same instance.
      return new ItemAwardsVerticalBinding((ConstraintLayout) rootView, cvShowParent, ivAwardsicon,
          tvShowRole, tvShowTitle);
    }
    // If, for example, tv_show_role is absent, id still holds R.id.tv_show_role, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
