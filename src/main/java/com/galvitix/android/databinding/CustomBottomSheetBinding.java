/*
 * Binds the custom_bottom_sheet layout, a RelativeLayout root holding a title text view, a
 * RecyclerView and a line View. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order. It either returns an instance holding the found views or throws naming the
 * first id that was absent.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class CustomBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextViewSemiBold customTitle;

  @NonNull
  public final RecyclerView rvSeasonTitle;

  @NonNull
  public final View vwLine;

  private CustomBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextViewSemiBold customTitle, @NonNull RecyclerView rvSeasonTitle,
      @NonNull View vwLine) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.rvSeasonTitle = rvSeasonTitle;
    this.vwLine = vwLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the root's layout params, because attaching happens
    // below; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.custom_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, so only the first missing id is reported: with
    // rv_seasonTitle absent, vw_line is never looked up.
    missingId: {
      id = R.id.custom_title;
      TypefacedTextViewSemiBold customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.rv_seasonTitle;
      RecyclerView rvSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasonTitle == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException instead of the
      // missing-view exception.
      return new CustomBottomSheetBinding((RelativeLayout) rootView, customTitle, rvSeasonTitle,
          vwLine);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
