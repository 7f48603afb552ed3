/*
 * Binds the custom_spinner_item layout, whose LinearLayout root is exposed both as the root and as
 * text1, plus one semibold text view found inside it. inflate hands the inflated view to bind,
 * which fails with an exception naming tvSeasonItem if that child is absent.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout text1;

  @NonNull
  public final TypefacedTextViewSemiBold tvSeasonItem;

  private CustomSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout text1,
      @NonNull TypefacedTextViewSemiBold tvSeasonItem) {
    this.rootView = rootView;
    this.text1 = text1;
    this.tvSeasonItem = tvSeasonItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it;
    // otherwise the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // The root layout itself is the text1 view.
    LinearLayout text1 = (LinearLayout) rootView;

    int id;
    // With a single lookup in the block, reaching the throw below can only mean tvSeasonItem was
    // not found.
    missingId: {
      id = R.id.tvSeasonItem;
      TypefacedTextViewSemiBold tvSeasonItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonItem == null) {
        break missingId;
      }

      // Both casts see the same object, so getRoot() and text1 return one view. A root that is not
      // a LinearLayout fails with ClassCastException at the first cast, before tvSeasonItem is
      // looked up.
      return new CustomSpinnerItemBinding((LinearLayout) rootView, text1, tvSeasonItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
