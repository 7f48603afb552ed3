/*
 * Binds R.layout.custom_alert_dialog_layout, rooted in a LinearLayout, to three required children:
 * a Button, a semi-bold title and a regular-weight text view. inflate inflates detached, adds the
 * root to parent only when attachToParent is true, and calls bind. bind resolves the three ids in
 * order, returning a binding when all are present and throwing NullPointerException with the first
 * missing id otherwise.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class CustomAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final TypefacedTextViewSemiBold dialogTitle;

  @NonNull
  public final TypefacedTextViewRegular textviewDialog;

  /**
   * Private; only bind builds instances, after every lookup has succeeded.
   */
  private CustomAlertDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButton, @NonNull TypefacedTextViewSemiBold dialogTitle,
      @NonNull TypefacedTextViewRegular textviewDialog) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.textviewDialog = textviewDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and gets no parent-derived LayoutParams, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout's own root is returned and searched by bind.
    View root = inflater.inflate(R.layout.custom_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_button;
      // dialog_button must be a Button or subclass; another type makes this assignment throw
      // ClassCastException.
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TypefacedTextViewSemiBold dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.textview_dialog;
      TypefacedTextViewRegular textviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialog == null) {
        break missingId;
      }

      // Cast requires the root to be a LinearLayout.
      return new CustomAlertDialogLayoutBinding((LinearLayout) rootView, dialogButton, dialogTitle,
          textviewDialog);
    }
    // Names the last id tried, which is the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
