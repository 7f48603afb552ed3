/*
 * Binds the podcast-list layout, holding its RelativeLayout root and six child views that make up
 * a toolbar, a swipe-refresh grid list and an error panel. Each inflate overload builds the tree
 * and hands it to bind. bind looks up each id in turn and either returns a binding with all fields
 * non-null or throws, naming the first id it did not find.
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

public final class FragmentPodcastListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final GridRecyclerView rvAudioList;

  /**
   * An androidx SwipeRefreshLayout; bind finds it by id like the other children.
   */
  @NonNull
  public final SwipeRefreshLayout swList;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded.
   */
  private FragmentPodcastListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivErrorimg, @NonNull LinearLayout llError,
      @NonNull RelativeLayout rlToolbar, @NonNull GridRecyclerView rvAudioList,
      @NonNull SwipeRefreshLayout swList, @NonNull TypefacedTextViewRegular tvErrormsg) {
    this.rootView = rootView;
    this.ivErrorimg = ivErrorimg;
    this.llError = llError;
    this.rlToolbar = rlToolbar;
    this.rvAudioList = rvAudioList;
    this.swList = swList;
    this.tvErrormsg = tvErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not the parent; parent only
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_podcast_list, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastListBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the throw after the block can name it.
    int id;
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

      // If the first three lookups succeed and this one returns null, the break leaves id equal to
      // R.id.rv_audioList, and that id appears in the message.
      id = R.id.rv_audioList;
      GridRecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.sw_list;
      SwipeRefreshLayout swList = ViewBindings.findChildViewById(rootView, id);
      if (swList == null) {
        break missingId;
      }

      id = R.id.tv_errormsg;
      TypefacedTextViewRegular tvErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrormsg == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new FragmentPodcastListBinding((RelativeLayout) rootView, ivErrorimg, llError,
          rlToolbar, rvAudioList, swList, tvErrormsg);
    }
    // Converts the id to a package:type/entry name; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
