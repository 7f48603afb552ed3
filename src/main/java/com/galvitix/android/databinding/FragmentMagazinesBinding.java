/*
 * Binds the fragment_magazines layout. inflate builds the tree and hands it to bind, which
 * resolves nine child views under the RelativeLayout root: three ImageViews, two LinearLayouts, a
 * GridRecyclerView and three custom text views. The binding is immutable; bind either returns it
 * with every field set or throws for the first view it cannot find.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentMagazinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout rlLogo;

  @NonNull
  public final GridRecyclerView rvMagazineList;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitle;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitleToolbar;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so no argument is null here.
   */
  private FragmentMagazinesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivErrorimg, @NonNull ImageView ivSort, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayout rlLogo, @NonNull GridRecyclerView rvMagazineList,
      @NonNull TypefacedTextViewRegular tvErrormsg, @NonNull TypefacedTextViewSemiBold tvTitle,
      @NonNull TypefacedTextViewSemiBold tvTitleToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivErrorimg = ivErrorimg;
    this.ivSort = ivSort;
    this.llToolbar = llToolbar;
    this.rlLogo = rlLogo;
    this.rvMagazineList = rvMagazineList;
    this.tvErrormsg = tvErrormsg;
    this.tvTitle = tvTitle;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_magazines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazinesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The nine lookups run in the order below, and the first that returns null breaks out with id
    // still set. If iv_sort and tv_title were both missing, only iv_sort would be named, because
    // tv_title is never reached.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_errorimg;
      ImageView ivErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorimg == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      // findChildViewById is generic, so the view with ID rl_logo must be a LinearLayout or a
      // subclass. A view of another type throws ClassCastException at this assignment rather than
      // giving null.
      LinearLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rv_magazine_list;
      GridRecyclerView rvMagazineList = ViewBindings.findChildViewById(rootView, id);
      if (rvMagazineList == null) {
        break missingId;
      }

      id = R.id.tv_errormsg;
      TypefacedTextViewRegular tvErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrormsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefacedTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TypefacedTextViewSemiBold tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout. Any other view type fails here
      // with ClassCastException, even when all nine children were found.
      return new FragmentMagazinesBinding((RelativeLayout) rootView, ivBack, ivErrorimg, ivSort,
          llToolbar, rlLogo, rvMagazineList, tvErrormsg, tvTitle, tvTitleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
