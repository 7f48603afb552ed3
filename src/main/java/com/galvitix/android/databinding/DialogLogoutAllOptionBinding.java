/*
 * Binds the dialog_logout_all_option layout, a CardView root holding two buttons and a message
 * text view. Both inflate overloads end in bind, which looks up tv_logout, tv_logoutall and tv_msg
 * in that order. It either returns an instance with all three or throws naming the first absent
 * id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;

public final class DialogLogoutAllOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button tvLogout;

  @NonNull
  public final Button tvLogoutall;

  @NonNull
  public final TypefacedTextViewRegular tvMsg;

  private DialogLogoutAllOptionBinding(@NonNull CardView rootView, @NonNull Button tvLogout,
      @NonNull Button tvLogoutall, @NonNull TypefacedTextViewRegular tvMsg) {
    this.rootView = rootView;
    this.tvLogout = tvLogout;
    this.tvLogoutall = tvLogoutall;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutAllOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutAllOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToParent true it must be
    // non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog_logout_all_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutAllOptionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // tv_msg is looked up last here, so if tv_logoutall and tv_msg are both absent, only
    // tv_logoutall is named.
    missingId: {
      id = R.id.tv_logout;
      Button tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_logoutall;
      Button tvLogoutall = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutall == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TypefacedTextViewRegular tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new DialogLogoutAllOptionBinding((CardView) rootView, tvLogout, tvLogoutall, tvMsg);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
