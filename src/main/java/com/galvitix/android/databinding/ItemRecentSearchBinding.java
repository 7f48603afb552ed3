/*
 * Wraps the item_recent_search layout, a RelativeLayout root that holds one
 * TypefacedTextViewRegular with id tv_recent_search. inflate produces the unattached view tree,
 * adds it to the parent only when asked, and hands it to bind. bind finds the text view and builds
 * the holder, or throws a NullPointerException that names the id when the view is absent.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextViewRegular tvRecentSearch;

  private ItemRecentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextViewRegular tvRecentSearch) {
    this.rootView = rootView;
    this.tvRecentSearch = tvRecentSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view unattached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_recent_search;
      TypefacedTextViewRegular tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      // Only one child is required, so the labelled block has a single exit. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemRecentSearchBinding((RelativeLayout) rootView, tvRecentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
