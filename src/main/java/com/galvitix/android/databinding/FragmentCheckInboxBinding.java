/*
 * Maps the fragment_check_inbox layout, whose root is a LinearLayout, onto five typed fields.
 * inflate hands the inflated root to bind, which looks up bt_close, open_email, postButton,
 * tv_login and tv_msg in that order. It builds the binding only if all five exist, and otherwise
 * throws a NullPointerException naming the first absent id.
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

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;

public final class FragmentCheckInboxBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind throws ClassCastException if the inflated root is not a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final Button openEmail;

  @NonNull
  public final Button postButton;

  @NonNull
  public final TypefacedTextViewBold tvLogin;

  @NonNull
  public final TypefacedTextViewLight tvMsg;

  private FragmentCheckInboxBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClose,
      @NonNull Button openEmail, @NonNull Button postButton,
      @NonNull TypefacedTextViewBold tvLogin, @NonNull TypefacedTextViewLight tvMsg) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.openEmail = openEmail;
    this.postButton = postButton;
    this.tvLogin = tvLogin;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done below so that the
    // layout's own root reaches bind; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_check_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bt_close;
      // btClose is declared as ImageView, so a view with this id of an unrelated class throws
      // ClassCastException at this assignment instead of breaking out.
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.open_email;
      Button openEmail = ViewBindings.findChildViewById(rootView, id);
      if (openEmail == null) {
        break missingId;
      }

      id = R.id.postButton;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TypefacedTextViewBold tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TypefacedTextViewLight tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentCheckInboxBinding((LinearLayout) rootView, btClose, openEmail, postButton,
          tvLogin, tvMsg);
    }
    // For example, if tv_login is absent, bt_close, open_email and postButton are found, the
    // fourth lookup breaks out, and the message ends in a name of the form package:id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
