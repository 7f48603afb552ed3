/*
 * Binds a layout made of a RelativeLayout root and one Button. inflate hands the new tree to bind,
 * which returns the binding or throws when the button is absent.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class FragmentPodcastTestPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button playPauseButton;

  /**
   * Private, so instances come only from bind after the button is found.
   */
  private FragmentPodcastTestPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button playPauseButton) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastTestPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastTestPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_podcast_test_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastTestPlayerBinding bind(@NonNull View rootView) {
    // With a single lookup, the labelled block either returns from inside or breaks to the throw
    // with id still equal to R.id.playPauseButton.
    int id;
    missingId: {
      id = R.id.playPauseButton;
      Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentPodcastTestPlayerBinding((RelativeLayout) rootView, playPauseButton);
    }
    // The message ends with a name of the form package:id/playPauseButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
