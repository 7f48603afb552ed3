/*
 * Binds R.layout.channel_toolbar, rooted in a LinearLayout, to seven required child views: three
 * ImageViews, a MediaRouteButton, a RelativeLayout, a nested LinearLayout and a bold text view.
 * inflate builds the tree detached, adds it to the parent only on request, and passes the layout
 * root to bind. bind resolves the ids one after another and constructs the binding only when all
 * seven are found; the first missing one ends the search with a NullPointerException naming it.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;

public final class ChannelToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final RelativeLayout rlEndIcons;

  /**
   * The layout must declare a LinearLayout at rl_logo; any other type makes the typed assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLogo;

  @NonNull
  public final TypefacedTextViewBold tvChannelTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the seven arguments is
   * null.
   */
  private ChannelToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLogoText,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull RelativeLayout rlEndIcons,
      @NonNull LinearLayout rlLogo, @NonNull TypefacedTextViewBold tvChannelTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivLogoText = ivLogoText;
    this.mediaRouteButton = mediaRouteButton;
    this.rlEndIcons = rlEndIcons;
    this.rlLogo = rlLogo;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the toolbar's own root, which is what bind must
    // search from.
    View root = inflater.inflate(R.layout.channel_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The order here decides which id is reported: if iv_icon and tv_channel_title are both
    // absent, the message names iv_icon.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo_text;
      ImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoText == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.rl_end_icons;
      RelativeLayout rlEndIcons = ViewBindings.findChildViewById(rootView, id);
      if (rlEndIcons == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      LinearLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      TypefacedTextViewBold tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; bind on a tree with another root type fails here
      // even when all seven ids exist.
      return new ChannelToolbarBinding((LinearLayout) rootView, ivBack, ivIcon, ivLogoText,
          mediaRouteButton, rlEndIcons, rlLogo, tvChannelTitle);
    }
    // Resolves the last id tried into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
