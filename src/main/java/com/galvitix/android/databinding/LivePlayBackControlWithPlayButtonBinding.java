/*
 * Holds direct references to the views of the live playback control layout, which pairs a
 * play/pause button, a time bar and a fullscreen button with channel, title and live-tag text, a
 * subtitle icon and a list. Both inflate overloads lead into bind. bind looks up each required
 * child by id and builds the binding only once all ten are found; otherwise it throws, naming the
 * first id it could not find. Callers then reach the views through the public fields and reach the
 * layout root through getRoot.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;

public final class LivePlayBackControlWithPlayButtonBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView ivSubtitle;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llPlayerControls;

  @NonNull
  public final TypefacedTextViewBold tvChannelTitleLive;

  @NonNull
  public final TypefacedTextViewBold tvLiveTag;

  @NonNull
  public final TextView tvVideoName;

  private LivePlayBackControlWithPlayButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout exoFullscreenButton, @NonNull ImageView exoFullscreenIcon,
      @NonNull ImageButton exoPlayPause, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView ivSubtitle, @NonNull ListView listView,
      @NonNull LinearLayout llPlayerControls, @NonNull TypefacedTextViewBold tvChannelTitleLive,
      @NonNull TypefacedTextViewBold tvLiveTag, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPlayPause = exoPlayPause;
    this.exoProgress = exoProgress;
    this.ivSubtitle = ivSubtitle;
    this.listView = listView;
    this.llPlayerControls = llPlayerControls;
    this.tvChannelTitleLive = tvChannelTitleLive;
    this.tvLiveTag = tvLiveTag;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayBackControlWithPlayButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayBackControlWithPlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below, because
    // LayoutInflater.inflate returns the parent rather than the inflated root when it attaches,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.live_play_back_control_with_play_button, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayBackControlWithPlayButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // at the first view that was not found; later views are not searched.
    missingId: {
      id = R.id.exo_fullscreen_button;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.iv_subtitle;
      ImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_playerControls;
      LinearLayout llPlayerControls = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerControls == null) {
        break missingId;
      }

      id = R.id.tv_channel_title_live;
      TypefacedTextViewBold tvChannelTitleLive = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitleLive == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TypefacedTextViewBold tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_videoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new LivePlayBackControlWithPlayButtonBinding((RelativeLayout) rootView,
          exoFullscreenButton, exoFullscreenIcon, exoPlayPause, exoProgress, ivSubtitle, listView,
          llPlayerControls, tvChannelTitleLive, tvLiveTag, tvVideoName);
    }
    // The numeric id is turned into its resource name, such as package:id/name, so the exception
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
