/*
 * Binds the item_podcast_vertical_list layout: a title row, its semibold title text and a
 * GridRecyclerView, all under a RelativeLayout root. inflate builds the tree without attaching it,
 * adds it to the parent only on request, and hands it to bind. bind finds the three children by id
 * in a fixed order and passes them to the private constructor. The first missing id ends binding
 * with a NullPointerException that names that id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class ItemPodcastVerticalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final GridRecyclerView rvVideoGrid;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitle;

  private ItemPodcastVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull GridRecyclerView rvVideoGrid,
      @NonNull TypefacedTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvVideoGrid = rvVideoGrid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and then added by hand, so root is the layout's
    // RelativeLayout root. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.item_podcast_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastVerticalListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view. For example,
    // if rv_video_grid is absent, ll_title has already been found and the message reports
    // rv_video_grid.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_video_grid;
      GridRecyclerView rvVideoGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoGrid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefacedTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemPodcastVerticalListBinding((RelativeLayout) rootView, llTitle, rvVideoGrid,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
