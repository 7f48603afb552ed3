/*
 * Binds the fragment_live layout. inflate builds the tree and passes it to bind, which finds
 * rl_channels and tv_explore under the RelativeLayout root and wraps all three views in one
 * immutable object. bind throws rather than returning a binding with a missing view.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChannels;

  @NonNull
  public final TypefacedTextViewRegular tvExplore;

  private FragmentLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChannels, @NonNull TypefacedTextViewRegular tvExplore) {
    this.rootView = rootView;
    this.rlChannels = rlChannels;
    this.tvExplore = tvExplore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root rather than the parent, so bind
    // always receives the layout's own top-level view. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // If rl_channels is missing, the block exits with id set to R.id.rl_channels and tv_explore is
    // not looked up, so only the first absent view is reported.
    missingId: {
      id = R.id.rl_channels;
      RelativeLayout rlChannels = ViewBindings.findChildViewById(rootView, id);
      if (rlChannels == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TypefacedTextViewRegular tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      return new FragmentLiveBinding((RelativeLayout) rootView, rlChannels, tvExplore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
