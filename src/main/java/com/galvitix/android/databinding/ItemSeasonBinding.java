/*
 * Binds the item_season layout, a RelativeLayout row with an episode thumbnail, play, free and
 * lock icons, a duration, a title and a description. inflate creates the view tree unattached,
 * adds it to the parent when asked, and calls bind. bind takes the root itself as cvShowParent,
 * then looks up nine children by id in a fixed order. Every child is required, and the first
 * absent id stops binding with a NullPointerException carrying that id's resource name. The
 * private constructor sets every public field once, as final.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ItemSeasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cvShowParent is the root view itself, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout cvShowParent;

  /**
   * freeVideo and lockIcon are both required by bind, so a layout without either icon cannot be
   * bound by this class.
   */
  @NonNull
  public final ImageView freeVideo;

  @NonNull
  public final ImageView ivPlayEpisode;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Declared as a LinearLayout, matching the type that bind assigns from the rl_details_episode
   * lookup.
   */
  @NonNull
  public final LinearLayout rlDetailsEpisode;

  @NonNull
  public final TypefacedTextViewRegular tvDescription;

  @NonNull
  public final TypefacedTextViewSemiBold tvDuration;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  private ItemSeasonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvShowParent, @NonNull ImageView freeVideo,
      @NonNull ImageView ivPlayEpisode, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llEpisode, @NonNull FrameLayout llMainLayout,
      @NonNull ImageView lockIcon, @NonNull LinearLayout rlDetailsEpisode,
      @NonNull TypefacedTextViewRegular tvDescription, @NonNull TypefacedTextViewSemiBold tvDuration,
      @NonNull TypefacedTextViewSemiBold tvShowTitle) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.freeVideo = freeVideo;
    this.ivPlayEpisode = ivPlayEpisode;
    this.ivThumbnail = ivThumbnail;
    this.llEpisode = llEpisode;
    this.llMainLayout = llMainLayout;
    this.lockIcon = lockIcon;
    this.rlDetailsEpisode = rlDetailsEpisode;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately keeps root as the layout's own RelativeLayout root.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // The labelled block gives all nine lookups one exit, and id is set before each lookup, so
    // after a break it holds the missing view's id. For example, if ll_episode is absent, the four
    // views before it are found, the fifth lookup fails, and the message names ll_episode.
    missingId: {
      // This cast comes before any id is assigned, which is allowed because it can never break out
      // of the block. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout cvShowParent = (RelativeLayout) rootView;

      id = R.id.free_video;
      ImageView freeVideo = ViewBindings.findChildViewById(rootView, id);
      if (freeVideo == null) {
        break missingId;
      }

      id = R.id.iv_play_episode;
      ImageView ivPlayEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayEpisode == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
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

      id = R.id.rl_details_episode;
      LinearLayout rlDetailsEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailsEpisode == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TypefacedTextViewRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TypefacedTextViewSemiBold tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TypefacedTextViewSemiBold tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      return new ItemSeasonBinding((RelativeLayout) rootView, cvShowParent, freeVideo,
          ivPlayEpisode, ivThumbnail, llEpisode, llMainLayout, lockIcon, rlDetailsEpisode,
          tvDescription, tvDuration, tvShowTitle);
    }
    // The numeric id is turned into its full resource name for the message. The exception is a
    // NullPointerException, so a caller catching other exception types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
