/*
 * Binds the fragment_language_selection layout to typed view references. inflate builds the view
 * tree and passes it to bind, which looks up five child views by ID and stores them with the
 * RelativeLayout root in final fields of one immutable object. Whether a caller inflates a fresh
 * tree or binds an existing one, every field is non-null once construction succeeds, because bind
 * throws rather than returning a partial binding.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentLanguageSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so that view must be
   * the layout's top-level view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLanErrorimg;

  @NonNull
  public final GridRecyclerView rvLanguageList;

  @NonNull
  public final TypefacedTextViewRegular selectSettings;

  @NonNull
  public final TypefacedTextViewSemiBold tvAccount;

  @NonNull
  public final TypefacedTextViewRegular tvLanErrormsg;

  private FragmentLanguageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLanErrorimg, @NonNull GridRecyclerView rvLanguageList,
      @NonNull TypefacedTextViewRegular selectSettings,
      @NonNull TypefacedTextViewSemiBold tvAccount,
      @NonNull TypefacedTextViewRegular tvLanErrormsg) {
    this.rootView = rootView;
    this.ivLanErrorimg = ivLanErrorimg;
    this.rvLanguageList = rvLanguageList;
    this.selectSettings = selectSettings;
    this.tvAccount = tvAccount;
    this.tvLanErrormsg = tvLanErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it. attachToRoot
    // stays false so inflate returns the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_language_selection, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and breaks out on the first null. If rv_language_list is absent,
    // id still holds R.id.rv_language_list, the exception names that view, and the later views are
    // never looked up.
    missingId: {
      id = R.id.iv_lan_errorimg;
      ImageView ivLanErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (ivLanErrorimg == null) {
        break missingId;
      }

      id = R.id.rv_language_list;
      GridRecyclerView rvLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageList == null) {
        break missingId;
      }

      id = R.id.select_settings;
      TypefacedTextViewRegular selectSettings = ViewBindings.findChildViewById(rootView, id);
      if (selectSettings == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TypefacedTextViewSemiBold tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_lan_errormsg;
      TypefacedTextViewRegular tvLanErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLanErrormsg == null) {
        break missingId;
      }

      return new FragmentLanguageSelectionBinding((RelativeLayout) rootView, ivLanErrorimg,
          rvLanguageList, selectSettings, tvAccount, tvLanErrormsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
