/*
 * Wraps an inflated R.layout.channel_content_home tree in an object whose public final fields hold
 * nineteen required child views, so callers can reach them without their own id lookups. Control
 * flows from either inflate overload, which inflates the layout and may add it to a parent, into
 * bind. bind looks up each child by id and hands the results to the private constructor. bind also
 * works on a tree inflated elsewhere, but only if its root is a RelativeLayout and every one of
 * the nineteen ids is found below it; otherwise it throws before any binding exists. The stored
 * references are final, so a binding stays tied to the tree it was built from.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.recyclerview.GridRecyclerView;

/**
 * Every public field is non-null by construction, because bind calls the constructor only after
 * all nineteen lookups have returned a view.
 */
public final class ChannelContentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final ImageView ivScheduleIcon;

  @NonNull
  public final MediaRouteButton liveMediaRouteButton;

  @NonNull
  public final RelativeLayout llLiveProgram;

  @NonNull
  public final LinearLayout llNowWatching;

  @NonNull
  public final LinearLayout llPopularVideos;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final RelativeLayout rlVideoGrid;

  @NonNull
  public final RecyclerView rvLiveSchedule;

  /**
   * GridRecyclerView is a project class; the layout must declare this exact type at rv_video_grid,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridRecyclerView rvVideoGrid;

  @NonNull
  public final NestedScrollView svScrollview;

  @NonNull
  public final TextView tvChanneltitle;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  @NonNull
  public final TypefacedTextViewBold tvLiveNowTitle;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TypefacedTextViewBold tvMoreVideos;

  @NonNull
  public final TextView tvNowWatchingLabel;

  @NonNull
  public final TypefacedTextViewRegular tvScheduleTiming;

  /**
   * Private, so an instance can come only from bind, directly or through inflate, and no field can
   * be set from a failed lookup.
   */
  private ChannelContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull ImageView ivErrorimg,
      @NonNull ImageView ivScheduleIcon, @NonNull MediaRouteButton liveMediaRouteButton,
      @NonNull RelativeLayout llLiveProgram, @NonNull LinearLayout llNowWatching,
      @NonNull LinearLayout llPopularVideos, @NonNull LinearLayout llSchedule,
      @NonNull RelativeLayout rlVideoGrid, @NonNull RecyclerView rvLiveSchedule,
      @NonNull GridRecyclerView rvVideoGrid, @NonNull NestedScrollView svScrollview,
      @NonNull TextView tvChanneltitle, @NonNull TypefacedTextViewRegular tvErrormsg,
      @NonNull TypefacedTextViewBold tvLiveNowTitle, @NonNull TextView tvLiveTitle,
      @NonNull TypefacedTextViewBold tvMoreVideos, @NonNull TextView tvNowWatchingLabel,
      @NonNull TypefacedTextViewRegular tvScheduleTiming) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.ivErrorimg = ivErrorimg;
    this.ivScheduleIcon = ivScheduleIcon;
    this.liveMediaRouteButton = liveMediaRouteButton;
    this.llLiveProgram = llLiveProgram;
    this.llNowWatching = llNowWatching;
    this.llPopularVideos = llPopularVideos;
    this.llSchedule = llSchedule;
    this.rlVideoGrid = rlVideoGrid;
    this.rvLiveSchedule = rvLiveSchedule;
    this.rvVideoGrid = rvVideoGrid;
    this.svScrollview = svScrollview;
    this.tvChanneltitle = tvChanneltitle;
    this.tvErrormsg = tvErrormsg;
    this.tvLiveNowTitle = tvLiveNowTitle;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMoreVideos = tvMoreVideos;
    this.tvNowWatchingLabel = tvNowWatchingLabel;
    this.tvScheduleTiming = tvScheduleTiming;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater builds no parent-derived LayoutParams and nothing is
   * attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ChannelContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it;
   * a parent passed with false still lets the inflater build matching LayoutParams for the root.
   */
  @NonNull
  public static ChannelContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root rather than
    // parent, and bind always searches from the right view.
    View root = inflater.inflate(R.layout.channel_content_home, parent, false);
    if (attachToParent) {
      // Adds the root with the LayoutParams generated during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If both iv_schedule_icon and tv_live_title are missing, the break
   * happens while id still holds R.id.iv_schedule_icon, so only that name reaches the message.
   */
  @NonNull
  public static ChannelContentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the return inside the
    // block is the only way past it.
    missingId: {
      id = R.id.exo_player_view;
      // Searches the views below rootView, not rootView itself. The typed assignment throws
      // ClassCastException if the view with this id has a different type.
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.iv_errorimg;
      ImageView ivErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorimg == null) {
        break missingId;
      }

      id = R.id.iv_schedule_icon;
      ImageView ivScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleIcon == null) {
        break missingId;
      }

      id = R.id.live_media_route_button;
      MediaRouteButton liveMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (liveMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.ll_live_program;
      RelativeLayout llLiveProgram = ViewBindings.findChildViewById(rootView, id);
      if (llLiveProgram == null) {
        break missingId;
      }

      id = R.id.ll_now_watching;
      LinearLayout llNowWatching = ViewBindings.findChildViewById(rootView, id);
      if (llNowWatching == null) {
        break missingId;
      }

      id = R.id.ll_popular_videos;
      LinearLayout llPopularVideos = ViewBindings.findChildViewById(rootView, id);
      if (llPopularVideos == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.rl_video_grid;
      RelativeLayout rlVideoGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoGrid == null) {
        break missingId;
      }

      id = R.id.rv_live_schedule;
      RecyclerView rvLiveSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveSchedule == null) {
        break missingId;
      }

      id = R.id.rv_video_grid;
      GridRecyclerView rvVideoGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoGrid == null) {
        break missingId;
      }

      id = R.id.sv_scrollview;
      NestedScrollView svScrollview = ViewBindings.findChildViewById(rootView, id);
      if (svScrollview == null) {
        break missingId;
      }

      id = R.id.tv_channeltitle;
      TextView tvChanneltitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChanneltitle == null) {
        break missingId;
      }

      id = R.id.tv_errormsg;
      TypefacedTextViewRegular tvErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrormsg == null) {
        break missingId;
      }

      id = R.id.tv_live_now_title;
      TypefacedTextViewBold tvLiveNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNowTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_videos;
      TypefacedTextViewBold tvMoreVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVideos == null) {
        break missingId;
      }

      id = R.id.tv_now_watching_label;
      TextView tvNowWatchingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNowWatchingLabel == null) {
        break missingId;
      }

      id = R.id.tv_schedule_timing;
      TypefacedTextViewRegular tvScheduleTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTiming == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout. A tree with another root type
      // that still holds every id fails here with ClassCastException instead of
      // NullPointerException.
      return new ChannelContentHomeBinding((RelativeLayout) rootView, exoPlayerView, ivErrorimg,
          ivScheduleIcon, liveMediaRouteButton, llLiveProgram, llNowWatching, llPopularVideos,
          llSchedule, rlVideoGrid, rvLiveSchedule, rvVideoGrid, svScrollview, tvChanneltitle,
          tvErrormsg, tvLiveNowTitle, tvLiveTitle, tvMoreVideos, tvNowWatchingLabel,
          tvScheduleTiming);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_errormsg produces a
    // message ending in id/tv_errormsg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets every bind and inflate result keep its @NonNull
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
