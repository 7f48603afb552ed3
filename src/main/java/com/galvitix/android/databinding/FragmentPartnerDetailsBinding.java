/*
 * Wraps the inflated partner-details layout, exposing its root RelativeLayout and nineteen child
 * views as final fields so callers can use fields instead of repeated id lookups. Both inflate
 * overloads finish in bind. bind searches for every child by id in a fixed order and builds the
 * object only once all of them are found; otherwise it throws, naming the first id it could not
 * find. The object holds no other state, and each field points into the tree returned by getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentPartnerDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the very view it was
   * given, so it is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding never changes which
   * views it refers to.
   */
  @NonNull
  public final PlayerView exoPlayerViewVideo;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final ImageView ivPartnerImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlListParent;

  @NonNull
  public final LinearLayout rlPartnerData;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final GridRecyclerView rvPartnerVideoList;

  @NonNull
  public final NestedScrollView svScrollviewPartner;

  /**
   * Held as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View titleUnderline;

  @NonNull
  public final TypefacedTextViewRegular tvDescription;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  @NonNull
  public final TypefacedTextViewLight tvTime;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is not null.
   */
  private FragmentPartnerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoPlayerViewVideo, @NonNull ImageView ivErrorimg,
      @NonNull ImageView ivPartnerImage, @NonNull ImageView ivShare,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llError,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llTime, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlListParent, @NonNull LinearLayout rlPartnerData,
      @NonNull RelativeLayout rlToolbar, @NonNull GridRecyclerView rvPartnerVideoList,
      @NonNull NestedScrollView svScrollviewPartner, @NonNull View titleUnderline,
      @NonNull TypefacedTextViewRegular tvDescription,
      @NonNull TypefacedTextViewRegular tvErrormsg, @NonNull TypefacedTextViewLight tvTime,
      @NonNull TypefacedTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.exoPlayerViewVideo = exoPlayerViewVideo;
    this.ivErrorimg = ivErrorimg;
    this.ivPartnerImage = ivPartnerImage;
    this.ivShare = ivShare;
    this.llDescription = llDescription;
    this.llError = llError;
    this.llImage = llImage;
    this.llTime = llTime;
    this.rlData = rlData;
    this.rlListParent = rlListParent;
    this.rlPartnerData = rlPartnerData;
    this.rlToolbar = rlToolbar;
    this.rvPartnerVideoList = rvPartnerVideoList;
    this.svScrollviewPartner = svScrollviewPartner;
    this.titleUnderline = titleUnderline;
    this.tvDescription = tvDescription;
    this.tvErrormsg = tvErrormsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; LayoutInflater would otherwise return the parent rather
    // than the new root, and bind needs the root. The parent is still passed so the root gets
    // layout params that match it.
    View root = inflater.inflate(R.layout.fragment_partner_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerDetailsBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after the block, and only a full
    // run of all nineteen lookups returns from inside it.
    missingId: {
      id = R.id.exo_player_view_video;
      // findChildViewById is generic, so this assignment casts the result to PlayerView; a view
      // with this id but a different class fails with ClassCastException rather than giving null.
      PlayerView exoPlayerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerViewVideo == null) {
        break missingId;
      }

      id = R.id.iv_errorimg;
      ImageView ivErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorimg == null) {
        break missingId;
      }

      id = R.id.iv_partner_image;
      ImageView ivPartnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_list_parent;
      RelativeLayout rlListParent = ViewBindings.findChildViewById(rootView, id);
      if (rlListParent == null) {
        break missingId;
      }

      id = R.id.rl_partner_data;
      LinearLayout rlPartnerData = ViewBindings.findChildViewById(rootView, id);
      if (rlPartnerData == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_partner_video_list;
      GridRecyclerView rvPartnerVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerVideoList == null) {
        break missingId;
      }

      id = R.id.sv_scrollview_partner;
      NestedScrollView svScrollviewPartner = ViewBindings.findChildViewById(rootView, id);
      if (svScrollviewPartner == null) {
        break missingId;
      }

      id = R.id.title_underline;
      View titleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderline == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TypefacedTextViewRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_errormsg;
      TypefacedTextViewRegular tvErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrormsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TypefacedTextViewLight tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefacedTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentPartnerDetailsBinding((RelativeLayout) rootView, exoPlayerViewVideo,
          ivErrorimg, ivPartnerImage, ivShare, llDescription, llError, llImage, llTime, rlData,
          rlListParent, rlPartnerData, rlToolbar, rvPartnerVideoList, svScrollviewPartner,
          titleUnderline, tvDescription, tvErrormsg, tvTime, tvTitle);
    }
    // getResourceName turns the int id into a name of the form package:type/entry. For example, if
    // the first seven lookups succeed and ll_time is absent, the message ends with id/ll_time.
    // Only the first missing id in lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
