/*
 * Binds the fragment_login_through_email layout. inflate creates the tree and passes it to bind,
 * which resolves bt_close, et_email, nextButton, tl_email and tv_login under the LinearLayout
 * root. The resulting object is immutable with every field set; a missing view makes bind throw
 * instead.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;

public final class FragmentLoginThroughEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TypefacedTextViewBold tvLogin;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a view.
   */
  private FragmentLoginThroughEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btClose, @NonNull TextInputEditText etEmail, @NonNull Button nextButton,
      @NonNull TextInputLayout tlEmail, @NonNull TypefacedTextViewBold tvLogin) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.etEmail = etEmail;
    this.nextButton = nextButton;
    this.tlEmail = tlEmail;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginThroughEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginThroughEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent. If
    // attachToParent is true below, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_through_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginThroughEmailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null. id then still holds that view's ID,
    // for example R.id.nextButton if only that button is absent, and getResourceName turns it into
    // the name shown in the message.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TypefacedTextViewBold tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new FragmentLoginThroughEmailBinding((LinearLayout) rootView, btClose, etEmail,
          nextButton, tlEmail, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
