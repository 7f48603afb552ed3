/*
 * Binds the dialog_contact_us layout, a CardView root holding a logo image, two buttons, two
 * light-typeface description views and one semibold heading. Both inflate overloads end in bind,
 * which looks up the six children in a fixed order. It stops at the first absent child and throws
 * a NullPointerException that names it. On success every field refers to a view found inside that
 * one root.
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
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Button tvCloseContactUs;

  @NonNull
  public final TypefacedTextViewLight tvContactUsDescription;

  @NonNull
  public final TypefacedTextViewLight tvContactUsDescriptionTwo;

  @NonNull
  public final Button tvEmail;

  @NonNull
  public final TypefacedTextViewSemiBold tvThankYou;

  private DialogContactUsBinding(@NonNull CardView rootView, @NonNull ImageView ivLogo,
      @NonNull Button tvCloseContactUs, @NonNull TypefacedTextViewLight tvContactUsDescription,
      @NonNull TypefacedTextViewLight tvContactUsDescriptionTwo, @NonNull Button tvEmail,
      @NonNull TypefacedTextViewSemiBold tvThankYou) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCloseContactUs = tvCloseContactUs;
    this.tvContactUsDescription = tvContactUsDescription;
    this.tvContactUsDescriptionTwo = tvContactUsDescriptionTwo;
    this.tvEmail = tvEmail;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; otherwise the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The six lookups run in the order iv_logo, tv_close_contact_us, tv_contact_us_description,
    // tv_contact_us_description_two, tv_email, tv_thank_you. Each failure breaks to the throw, so
    // if tv_email and tv_thank_you are both absent only tv_email is named.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_close_contact_us;
      Button tvCloseContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseContactUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_description;
      TypefacedTextViewLight tvContactUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsDescription == null) {
        break missingId;
      }

      // Both description views share one type, so only their ids tell them apart; swapping the ids
      // in the layout would silently swap the two fields.
      id = R.id.tv_contact_us_description_two;
      TypefacedTextViewLight tvContactUsDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.tv_email;
      Button tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      TypefacedTextViewSemiBold tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new DialogContactUsBinding((CardView) rootView, ivLogo, tvCloseContactUs,
          tvContactUsDescription, tvContactUsDescriptionTwo, tvEmail, tvThankYou);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
