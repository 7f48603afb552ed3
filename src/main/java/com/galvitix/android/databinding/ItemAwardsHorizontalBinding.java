/*
 * Holds the views of the horizontal awards item layout, whose root is a ConstraintLayout. That
 * root is exposed twice, through getRoot and as cvShowParent. The binding also exposes one image
 * view and two text views. Both inflate methods end in bind, which checks the children in the
 * order icon, role, title. It throws on the first one that is missing.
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

public final class ItemAwardsHorizontalBinding implements ViewBinding {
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
   * Only bind calls this, once all three lookups have succeeded, so no public field is ever null.
   */
  private ItemAwardsHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAwardsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params, and the view is added
    // only on request; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_awards_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardsHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cvShowParent is the root itself, not a looked-up child. The cast runs before any lookup,
      // so a root that is not a ConstraintLayout fails with ClassCastException. That happens
      // before any missing-view check.
      ConstraintLayout cvShowParent = (ConstraintLayout) rootView;

      id = R.id.iv_awardsicon;
      ImageView ivAwardsicon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardsicon == null) {
        break missingId;
      }

      id = R.id.tv_show_role;
      // findChildViewById returns whatever type the variable asks for, so a view with this id but
      // of another class throws ClassCastException on this assignment.
      TypefacedTextViewRegular tvShowRole = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRole == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TypefacedTextViewRegular tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // The same root instance is passed twice, once as rootView and once as cvShowParent.
      return new ItemAwardsHorizontalBinding((ConstraintLayout) rootView, cvShowParent,
          ivAwardsicon, tvShowRole, tvShowTitle);
    }
    // id holds the first id whose lookup returned null, and getResourceName expands it into the
    // full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
