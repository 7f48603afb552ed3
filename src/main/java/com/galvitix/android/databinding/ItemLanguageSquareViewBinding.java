/*
 * Inflates or binds the item_language_square_view layout, whose LinearLayout root is also exposed
 * as llLanguage. bind looks up tv_language_title and then tv_language_title_local below the root
 * and throws for the first one missing. Both inflate overloads end in bind.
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
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;

public final class ItemLanguageSquareViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as llLanguage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TypefacedTextViewBold tvLanguageTitle;

  @NonNull
  public final TypefacedTextViewLight tvLanguageTitleLocal;

  private ItemLanguageSquareViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguage, @NonNull TypefacedTextViewBold tvLanguageTitle,
      @NonNull TypefacedTextViewLight tvLanguageTitleLocal) {
    this.rootView = rootView;
    this.llLanguage = llLanguage;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvLanguageTitleLocal = tvLanguageTitleLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSquareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSquareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_square_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSquareViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException
      // before either text view is checked.
      LinearLayout llLanguage = (LinearLayout) rootView;

      id = R.id.tv_language_title;
      TypefacedTextViewBold tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tv_language_title_local;
      TypefacedTextViewLight tvLanguageTitleLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitleLocal == null) {
        break missingId;
      }

      // Reached only after both text views were found, so no field is null.
      return new ItemLanguageSquareViewBinding((LinearLayout) rootView, llLanguage, tvLanguageTitle,
          tvLanguageTitleLocal);
    }
    // When tv_language_title is missing, the message is "Missing required view with ID:
    // com.galvitix.android:id/tv_language_title", and tv_language_title_local is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
