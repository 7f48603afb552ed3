/*
 * Binds the item_season_vertical layout, whose CardView root contains one semibold title text
 * view. bind casts the root to CardView and uses it both as the private root and as cvShowParent.
 * It then looks up tv_show_title; if that view is missing, a NullPointerException names its id.
 * The inflate overloads inflate without attaching, add the view to the parent only on request, and
 * delegate to bind.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ItemSeasonVerticalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root that getRoot returns; the layout has no separate card
   * inside the root.
   */
  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  private ItemSeasonVerticalBinding(@NonNull CardView rootView, @NonNull CardView cvShowParent,
      @NonNull TypefacedTextViewSemiBold tvShowTitle) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the CardView itself. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.item_season_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonVerticalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      CardView cvShowParent = (CardView) rootView;

      id = R.id.tv_show_title;
      TypefacedTextViewSemiBold tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      return new ItemSeasonVerticalBinding((CardView) rootView, cvShowParent, tvShowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
