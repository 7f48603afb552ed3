/*
 * Inflates or binds the item_home_vertical_list layout and holds references to its views as typed
 * fields. These include a media3 PlayerView, a TabLayout, a GridRecyclerView and a
 * ViewPagerCustomDuration. Both inflate overloads end in bind, which runs eight id lookups below
 * the root and throws for the first one that is missing. The RelativeLayout root is also exposed
 * as rlLayout. The binding only holds these references and configures none of the views.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.customviews.ViewPagerCustomDuration;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class ItemHomeVerticalListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rlLayout, because bind casts the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The player view found by exo_player_view_video. The binding holds only the reference; nothing
   * here sets a player on it.
   */
  @NonNull
  public final PlayerView exoPlayerViewVideo;

  @NonNull
  public final ImageView ivCategoryRedirect;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout lltopBanner;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final GridRecyclerView rvVideoGrid;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitle;

  @NonNull
  public final ViewPagerCustomDuration vpTopViewpager;

  /**
   * Private; only bind constructs instances, after every lookup has returned a view.
   */
  private ItemHomeVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoPlayerViewVideo, @NonNull ImageView ivCategoryRedirect,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout lltopBanner,
      @NonNull RelativeLayout rlLayout, @NonNull GridRecyclerView rvVideoGrid,
      @NonNull TabLayout tlTablayout, @NonNull TypefacedTextViewSemiBold tvTitle,
      @NonNull ViewPagerCustomDuration vpTopViewpager) {
    this.rootView = rootView;
    this.exoPlayerViewVideo = exoPlayerViewVideo;
    this.ivCategoryRedirect = ivCategoryRedirect;
    this.llTitle = llTitle;
    this.lltopBanner = lltopBanner;
    this.rlLayout = rlLayout;
    this.rvVideoGrid = rvVideoGrid;
    this.tlTablayout = tlTablayout;
    this.tvTitle = tvTitle;
    this.vpTopViewpager = vpTopViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attachment is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVerticalListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so breaking out leaves the id of the first missing
    // view for the message.
    missingId: {
      id = R.id.exo_player_view_video;
      PlayerView exoPlayerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerViewVideo == null) {
        break missingId;
      }

      id = R.id.iv_category_redirect;
      ImageView ivCategoryRedirect = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryRedirect == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lltop_banner;
      LinearLayout lltopBanner = ViewBindings.findChildViewById(rootView, id);
      if (lltopBanner == null) {
        break missingId;
      }

      // rlLayout is the root itself, so it is cast without a lookup or null check, and its
      // position in the sequence does not affect the error.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.rv_video_grid;
      GridRecyclerView rvVideoGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoGrid == null) {
        break missingId;
      }

      id = R.id.tl_tablayout;
      TabLayout tlTablayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTablayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefacedTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup: when several views are missing, this id is reported only if every earlier one
      // was found.
      id = R.id.vp_top_viewpager;
      ViewPagerCustomDuration vpTopViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpTopViewpager == null) {
        break missingId;
      }

      // The final cast requires a RelativeLayout root; any other type throws ClassCastException
      // rather than the missing-view error.
      return new ItemHomeVerticalListBinding((RelativeLayout) rootView, exoPlayerViewVideo,
          ivCategoryRedirect, llTitle, lltopBanner, rlLayout, rvVideoGrid, tlTablayout, tvTitle,
          vpTopViewpager);
    }
    // The resource name gives a readable message, e.g. "Missing required view with ID:
    // com.galvitix.android:id/vp_top_viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
