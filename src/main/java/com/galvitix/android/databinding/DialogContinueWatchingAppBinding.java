/*
 * Binds the dialog_continue_watching_app layout, a CardView root holding a close image and two
 * buttons. Both inflate overloads end in bind, which looks up iv_close, tv_begining and
 * tv_continue in that order. It either returns an instance holding all three or throws naming the
 * first absent id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class DialogContinueWatchingAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button tvBegining;

  @NonNull
  public final Button tvContinue;

  private DialogContinueWatchingAppBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull Button tvBegining, @NonNull Button tvContinue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBegining = tvBegining;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueWatchingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, so the caller sets the
    // view's size when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueWatchingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_continue_watching_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueWatchingAppBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw and skips the rest: with tv_begining absent,
    // tv_continue is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_begining;
      Button tvBegining = ViewBindings.findChildViewById(rootView, id);
      if (tvBegining == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      Button tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new DialogContinueWatchingAppBinding((CardView) rootView, ivClose, tvBegining,
          tvContinue);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
