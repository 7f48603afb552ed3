/*
 * Declares the data-binding type for the trailer player layout, exposing its PlayerView as a final
 * field that a subclass supplies through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_trailer_player layout. bind goes through
 * ViewDataBinding's bind with the same layout id, and both use the default binding component when
 * none is passed.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.galvitix.android.R;

public abstract class FragmentTrailerPlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerViewVideo;

  protected FragmentTrailerPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerViewVideo) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerViewVideo = exoPlayerViewVideo;
  }

  @NonNull
  public static FragmentTrailerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrailerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the inflated view detached from any hierarchy.
    return ViewDataBinding.<FragmentTrailerPlayerBinding>inflateInternal(inflater, R.layout.fragment_trailer_player, null, false, component);
  }

  @NonNull
  public static FragmentTrailerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrailerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrailerPlayerBinding>inflateInternal(inflater, R.layout.fragment_trailer_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrailerPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrailerPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding is created for the view, and the result is
    // cast down to this abstract type.
    return (FragmentTrailerPlayerBinding)bind(component, view, R.layout.fragment_trailer_player);
  }
}
