/*
 * Binds the dialog_login_register_alert layout, a CardView root holding a message text view and
 * negative and neutral buttons. Both inflate overloads end in bind, which looks up tv_msg,
 * tv_negative and tv_neutral in that order. It either returns an instance with all three or throws
 * a NullPointerException naming the first absent id.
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

public final class DialogLoginRegisterAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefacedTextViewRegular tvMsg;

  @NonNull
  public final Button tvNegative;

  @NonNull
  public final Button tvNeutral;

  private DialogLoginRegisterAlertBinding(@NonNull CardView rootView,
      @NonNull TypefacedTextViewRegular tvMsg, @NonNull Button tvNegative,
      @NonNull Button tvNeutral) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvNegative = tvNegative;
    this.tvNeutral = tvNeutral;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginRegisterAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginRegisterAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below needs it to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_register_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginRegisterAlertBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks straight to the throw, so with tv_msg absent neither button is looked
    // up and only tv_msg is named.
    missingId: {
      id = R.id.tv_msg;
      TypefacedTextViewRegular tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      Button tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      Button tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new DialogLoginRegisterAlertBinding((CardView) rootView, tvMsg, tvNegative, tvNeutral);
    }
    // getResourceName gives the id's full package:type/entry name, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
