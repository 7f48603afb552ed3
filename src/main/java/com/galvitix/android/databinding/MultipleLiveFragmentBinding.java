/*
 * Declares the data-binding base type for the multiple-live layout, exposing its EPG view, player
 * view, media route button, toolbars and title texts as public fields. A subclass constructor
 * fills the fields. The static inflate and bind methods pass R.layout.multiple_live_fragment to
 * ViewDataBinding, which creates the concrete binding for that layout.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import com.gizmeon.androidtvprogramguide.genericepg_lib.EPGView;
import com.galvitix.android.R;

public abstract class MultipleLiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EPGView epg;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final RelativeLayout rlToolbarAbout;

  @NonNull
  public final LinearLayout rlToolbarMain;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observable
   * local fields by it.
   */
  protected MultipleLiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EPGView epg, PlayerView exoPlayerView, MediaRouteButton mediaRouteButton,
      LinearLayout rlParent, RelativeLayout rlToolbarAbout, LinearLayout rlToolbarMain,
      TextView tvChannelTitle, TextView tvLiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epg = epg;
    this.exoPlayerView = exoPlayerView;
    this.mediaRouteButton = mediaRouteButton;
    this.rlParent = rlParent;
    this.rlToolbarAbout = rlToolbarAbout;
    this.rlToolbarMain = rlToolbarMain;
    this.tvChannelTitle = tvChannelTitle;
    this.tvLiveTitle = tvLiveTitle;
  }

  @NonNull
  public static MultipleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that are not deprecated supply DataBindingUtil's default component, which is
    // null unless one was set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching to root is handled by the data binding inflater,
    // which returns the binding rather than a view.
    return ViewDataBinding.<MultipleLiveFragmentBinding>inflateInternal(inflater, R.layout.multiple_live_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout root stays detached.
    return ViewDataBinding.<MultipleLiveFragmentBinding>inflateInternal(inflater, R.layout.multiple_live_fragment, null, false, component);
  }

  public static MultipleLiveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleLiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this view and layout id; the cast
    // is needed because it returns the general ViewDataBinding type.
    return (MultipleLiveFragmentBinding)bind(component, view, R.layout.multiple_live_fragment);
  }
}
