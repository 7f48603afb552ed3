/*
 * Plain view binding for the web view container layout: inflate builds the layout and passes its
 * root to bind, which finds the container by id and wraps both views.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class WebviewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  private WebviewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout itself; it is added to parent afterwards when
    // requested.
    View root = inflater.inflate(R.layout.webview_container, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewContainerBinding bind(@NonNull View rootView) {
    FrameLayout webviewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.webview_container);
    // A missing container fails at once, naming the absent resource id.
    if (webviewContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webview_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the root view is a FrameLayout; any other root type fails on the cast.
    return new WebviewContainerBinding((FrameLayout) rootView, webviewContainer);
  }
}
