/*
 * Binds the subscription screen, activity_subscription, whose root is a RelativeLayout, to typed
 * references for its toolbar, user and logout rows, containers and WebView. inflate builds the
 * tree and calls bind. bind locates each of the nine child views by id and constructs the holder
 * only when all of them are present; otherwise it throws an exception naming the first missing id.
 * No field other than the private root refers to the root view.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewLight;

/**
 * A {@link ViewBinding} implementation for activity_subscription.xml.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of
   * another type throws ClassCastException at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlContainerForImage;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final RelativeLayout rlWebView;

  @NonNull
  public final Toolbar tlToolbarSubscr;

  @NonNull
  public final TypefacedTextViewLight tvLogout;

  @NonNull
  public final TypefacedTextViewLight tvUsername;

  /**
   * Typed as the platform WebView; bind only stores the reference and configures nothing on it.
   */
  @NonNull
  public final WebView wvSubscription;

  private ActivitySubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlContainerForImage, @NonNull RelativeLayout rlMainContainer,
      @NonNull RelativeLayout rlWebView, @NonNull Toolbar tlToolbarSubscr,
      @NonNull TypefacedTextViewLight tvLogout, @NonNull TypefacedTextViewLight tvUsername,
      @NonNull WebView wvSubscription) {
    this.rootView = rootView;
    this.llLogout = llLogout;
    this.llUser = llUser;
    this.rlContainerForImage = rlContainerForImage;
    this.rlMainContainer = rlMainContainer;
    this.rlWebView = rlWebView;
    this.tlToolbarSubscr = tlToolbarSubscr;
    this.tvLogout = tvLogout;
    this.tvUsername = tvUsername;
    this.wvSubscription = wvSubscription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_logout;
      // Searches the descendants of rootView and returns null for an absent id, which triggers the
      // break to the error path.
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rl_container_for_image;
      RelativeLayout rlContainerForImage = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerForImage == null) {
        break missingId;
      }

      id = R.id.rl_main_container;
      RelativeLayout rlMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContainer == null) {
        break missingId;
      }

      id = R.id.rl_web_view;
      RelativeLayout rlWebView = ViewBindings.findChildViewById(rootView, id);
      if (rlWebView == null) {
        break missingId;
      }

      id = R.id.tl_toolbar_subscr;
      Toolbar tlToolbarSubscr = ViewBindings.findChildViewById(rootView, id);
      if (tlToolbarSubscr == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TypefacedTextViewLight tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TypefacedTextViewLight tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.wv_subscription;
      WebView wvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (wvSubscription == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. Here the root is cast after the lookups,
      // whereas the sign-in and sign-up bind methods cast it before theirs.
      return new ActivitySubscriptionBinding((RelativeLayout) rootView, llLogout, llUser,
          rlContainerForImage, rlMainContainer, rlWebView, tlToolbarSubscr, tvLogout, tvUsername,
          wvSubscription);
    }
    // For example, a layout without wv_subscription leaves id at R.id.wv_subscription, so the
    // exception message ends with that id's resource name in the form package:id/wv_subscription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
