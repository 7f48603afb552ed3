/*
 * Binds the fragment_mylist layout. inflate builds the tree and bind resolves six child views
 * under the RelativeLayout root, among them the rv_watchList grid, the SwipeRefreshLayout sw_list,
 * the ll_error container and the iv_errorimg and tv_errormsg views. The binding is immutable and
 * exists only once all six views are found; otherwise bind throws, naming the first missing one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentMylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final GridRecyclerView rvWatchList;

  @NonNull
  public final SwipeRefreshLayout swList;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  /**
   * Private, so an instance exists only after bind has found every view, which keeps all six
   * fields non-null.
   */
  private FragmentMylistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivErrorimg,
      @NonNull LinearLayout llError, @NonNull RelativeLayout rlToolbar,
      @NonNull GridRecyclerView rvWatchList, @NonNull SwipeRefreshLayout swList,
      @NonNull TypefacedTextViewRegular tvErrormsg) {
    this.rootView = rootView;
    this.ivErrorimg = ivErrorimg;
    this.llError = llError;
    this.rlToolbar = rlToolbar;
    this.rvWatchList = rvWatchList;
    this.swList = swList;
    this.tvErrormsg = tvErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout parameters, while attachToRoot false makes
    // it return the new root rather than the parent. The manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylistBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is ivErrorimg, llError, rlToolbar, rvWatchList, swList, tvErrormsg. A null at
    // any step breaks out with id set to that view's ID, for example R.id.sw_list, and
    // getResourceName converts it to the full resource name used in the message.
    missingId: {
      id = R.id.iv_errorimg;
      ImageView ivErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorimg == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_watchList;
      GridRecyclerView rvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchList == null) {
        break missingId;
      }

      id = R.id.sw_list;
      // Assigning to SwipeRefreshLayout relies on the generic cast in findChildViewById. A view
      // with ID sw_list of another type throws ClassCastException here instead of yielding null.
      SwipeRefreshLayout swList = ViewBindings.findChildViewById(rootView, id);
      if (swList == null) {
        break missingId;
      }

      id = R.id.tv_errormsg;
      TypefacedTextViewRegular tvErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrormsg == null) {
        break missingId;
      }

      return new FragmentMylistBinding((RelativeLayout) rootView, ivErrorimg, llError, rlToolbar,
          rvWatchList, swList, tvErrormsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
