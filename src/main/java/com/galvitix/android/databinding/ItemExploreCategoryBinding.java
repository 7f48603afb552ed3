/*
 * Inflates or binds the item_explore_category layout, whose root is a RelativeLayout, and holds
 * its five required descendants as typed fields. Both inflate overloads delegate to bind. It looks
 * up cv_show_parent, iv_thumbnail, ll_main_layout, tv_category_title and tv_show_title in that
 * order and throws naming the first one missing. Here the CardView is a child found by id, not the
 * root.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ItemExploreCategoryBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot. No public field exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final TypefacedTextViewSemiBold tvCategoryTitle;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ItemExploreCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvShowParent, @NonNull ImageView ivThumbnail,
      @NonNull FrameLayout llMainLayout, @NonNull TypefacedTextViewSemiBold tvCategoryTitle,
      @NonNull TypefacedTextViewSemiBold tvShowTitle) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_explore_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below the root, and a failed one breaks out with id still holding that
    // view's id. The order of lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.cv_show_parent;
      CardView cvShowParent = ViewBindings.findChildViewById(rootView, id);
      if (cvShowParent == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_main_layout;
      FrameLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TypefacedTextViewSemiBold tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TypefacedTextViewSemiBold tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemExploreCategoryBinding((RelativeLayout) rootView, cvShowParent, ivThumbnail,
          llMainLayout, tvCategoryTitle, tvShowTitle);
    }
    // The message carries the resource name rather than the numeric id, e.g.
    // "com.galvitix.android:id/cv_show_parent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
