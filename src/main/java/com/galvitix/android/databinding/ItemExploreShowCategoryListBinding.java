/*
 * Inflates or binds the item_explore_show_category_list layout and holds its views, including
 * lock_icon, free_video and tv_day, as typed fields. Both inflate overloads end in bind, which
 * runs seven id lookups below the root and throws naming the first one missing. The RelativeLayout
 * root is taken directly and exposed publicly as rlMain. A complete binding therefore always holds
 * non-null references to every listed view.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ItemExploreShowCategoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rlMain, since bind casts the root once for that
   * field and again for this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final ImageView freeVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  /**
   * Private; instances come only from bind, after all lookups have passed.
   */
  private ItemExploreShowCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvShowParent, @NonNull ImageView freeVideo, @NonNull ImageView ivThumbnail,
      @NonNull FrameLayout llMainLayout, @NonNull ImageView lockIcon,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvDay,
      @NonNull TypefacedTextViewSemiBold tvShowTitle) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.freeVideo = freeVideo;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.lockIcon = lockIcon;
    this.rlMain = rlMain;
    this.tvDay = tvDay;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreShowCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreShowCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so with attachToParent true the parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_explore_show_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreShowCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view that was not found.
    missingId: {
      id = R.id.cv_show_parent;
      CardView cvShowParent = ViewBindings.findChildViewById(rootView, id);
      if (cvShowParent == null) {
        break missingId;
      }

      id = R.id.free_video;
      ImageView freeVideo = ViewBindings.findChildViewById(rootView, id);
      if (freeVideo == null) {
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

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // rlMain is the root itself, so it needs no lookup and has no null check. Taking it between
      // lock_icon and tv_day does not change which id is reported.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TypefacedTextViewSemiBold tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every argument is non-null.
      return new ItemExploreShowCategoryListBinding((RelativeLayout) rootView, cvShowParent,
          freeVideo, ivThumbnail, llMainLayout, lockIcon, rlMain, tvDay, tvShowTitle);
    }
    // Example message: "Missing required view with ID: com.galvitix.android:id/lock_icon" when
    // lock_icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
