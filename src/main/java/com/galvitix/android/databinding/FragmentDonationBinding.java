/*
 * Maps the fragment_donation layout, whose root is a RelativeLayout, onto three RelativeLayout
 * fields and one WebView field. Both inflate methods end in bind. bind looks up
 * rl_container_for_image, rl_main_container, rl_web_view and wv_donation in that order. It returns
 * a binding only when all four are found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class FragmentDonationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainerForImage;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final RelativeLayout rlWebView;

  @NonNull
  public final WebView wvDonation;

  /**
   * Only bind calls this, after checking every argument against null, so all four fields stay
   * non-null for the life of the binding.
   */
  private FragmentDonationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainerForImage, @NonNull RelativeLayout rlMainContainer,
      @NonNull RelativeLayout rlWebView, @NonNull WebView wvDonation) {
    this.rootView = rootView;
    this.rlContainerForImage = rlContainerForImage;
    this.rlMainContainer = rlMainContainer;
    this.rlWebView = rlWebView;
    this.wvDonation = wvDonation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved and the view is attached
    // nowhere, so a caller that wants it shown adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; when attachToParent is
    // true the root is added to parent as its last child.
    View root = inflater.inflate(R.layout.fragment_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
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

      id = R.id.wv_donation;
      WebView wvDonation = ViewBindings.findChildViewById(rootView, id);
      if (wvDonation == null) {
        break missingId;
      }

      return new FragmentDonationBinding((RelativeLayout) rootView, rlContainerForImage,
          rlMainContainer, rlWebView, wvDonation);
    }
    // For example, if rl_web_view is absent, the first two lookups succeed and the third breaks
    // out, so the message names rl_web_view and wv_donation is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
