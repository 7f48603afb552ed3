/*
 * Binds the podcast-player layout, holding its RelativeLayout root and seventeen child views:
 * playback buttons, a seek bar with its two time labels, a media route button, a guideline, and
 * title and description texts with their containers. Each inflate overload builds the view tree
 * and passes its root to bind. bind searches for each id in a fixed order and returns a binding
 * only when all seventeen are found; otherwise it throws, naming the first id that was absent. The
 * fields never change after construction.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;

public final class FragmentPodcastPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackward;

  @NonNull
  public final ImageButton btnForward;

  /**
   * Play and pause are separate buttons, each bound to its own id.
   */
  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final LinearLayout description;

  /**
   * A ConstraintLayout Guideline is a View, so bind finds and checks it like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final LinearLayout llseek;

  /**
   * An androidx.mediarouter button, found by id like the other views.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TypefacedTextViewBold title;

  @NonNull
  public final LinearLayout titles;

  @NonNull
  public final TypefacedTextViewLight tvDescription;

  /**
   * Plain TextView, unlike the typefaced custom views used for title and description.
   */
  @NonNull
  public final TextView txtSongTime;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Private; bind is the only caller, and it passes non-null views only.
   */
  private FragmentPodcastPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackward, @NonNull ImageButton btnForward,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay,
      @NonNull LinearLayout description, @NonNull Guideline guideline, @NonNull ImageView ivBgImage,
      @NonNull LinearLayout llseek, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull LinearLayout playerControls, @NonNull RelativeLayout rlToolbar,
      @NonNull SeekBar seekBar, @NonNull TypefacedTextViewBold title, @NonNull LinearLayout titles,
      @NonNull TypefacedTextViewLight tvDescription, @NonNull TextView txtSongTime,
      @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.description = description;
    this.guideline = guideline;
    this.ivBgImage = ivBgImage;
    this.llseek = llseek;
    this.mediaRouteButton = mediaRouteButton;
    this.playerControls = playerControls;
    this.rlToolbar = rlToolbar;
    this.seekBar = seekBar;
    this.title = title;
    this.titles = titles;
    this.tvDescription = tvDescription;
    this.txtSongTime = txtSongTime;
    this.txtStartTime = txtStartTime;
  }

  /**
   * Returns the root as the RelativeLayout it was cast to in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the new root rather than the parent;
    // attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_podcast_player, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding bind(@NonNull View rootView) {
    // Updated before each search so that it still names the failed lookup after a break.
    int id;
    // Labelled block: each null result jumps to the throw after it, and a full run returns from
    // inside.
    missingId: {
      id = R.id.btnBackward;
      ImageButton btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A missing guideline stops the bind just as a missing button does.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bgImage;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.llseek;
      LinearLayout llseek = ViewBindings.findChildViewById(rootView, id);
      if (llseek == null) {
        break missingId;
      }

      // Worked case: if the eight lookups above succeed and this one returns null, id holds
      // R.id.media_route_button at the break, and the message names that id.
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.playerControls;
      LinearLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The generic lookup casts to TypefacedTextViewBold on assignment; a view of another class
      // under this id throws ClassCastException.
      id = R.id.title;
      TypefacedTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titles;
      LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TypefacedTextViewLight tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txtSongTime;
      TextView txtSongTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSongTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // All seventeen children were found; the root must be a RelativeLayout, or this cast throws.
      return new FragmentPodcastPlayerBinding((RelativeLayout) rootView, btnBackward, btnForward,
          btnPause, btnPlay, description, guideline, ivBgImage, llseek, mediaRouteButton,
          playerControls, rlToolbar, seekBar, title, titles, tvDescription, txtSongTime,
          txtStartTime);
    }
    // getResourceName gives a package:type/entry name. Only the first missing id in lookup order
    // is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
