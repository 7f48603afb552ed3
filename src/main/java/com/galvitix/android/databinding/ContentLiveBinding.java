/*
 * Binds R.layout.content_live, rooted in a RelativeLayout, to four required children: an error
 * image, an error container, a GridRecyclerView list and an error message text. inflate creates
 * the tree detached, attaches it only on request, and passes the root to bind. bind resolves the
 * four ids in order and either returns the binding or throws NullPointerException naming the first
 * id it could not find.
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
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class ContentLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final RelativeLayout rlErrorlayout;

  @NonNull
  public final GridRecyclerView rvLiveList;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  /**
   * Only bind calls this, once all four views are found, so every field is non-null.
   */
  private ContentLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivErrorimg,
      @NonNull RelativeLayout rlErrorlayout, @NonNull GridRecyclerView rvLiveList,
      @NonNull TypefacedTextViewRegular tvErrormsg) {
    this.rootView = rootView;
    this.ivErrorimg = ivErrorimg;
    this.rlErrorlayout = rlErrorlayout;
    this.rvLiveList = rvLiveList;
    this.tvErrormsg = tvErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent, which bind
    // needs as its search root.
    View root = inflater.inflate(R.layout.content_live, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_errorimg;
      ImageView ivErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorimg == null) {
        break missingId;
      }

      id = R.id.rl_errorlayout;
      RelativeLayout rlErrorlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorlayout == null) {
        break missingId;
      }

      id = R.id.rv_live_list;
      // The view at rv_live_list must be a GridRecyclerView, or this assignment throws
      // ClassCastException.
      GridRecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.tv_errormsg;
      TypefacedTextViewRegular tvErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrormsg == null) {
        break missingId;
      }

      // Cast requires a RelativeLayout root; any other root type fails here after the lookups have
      // passed.
      return new ContentLiveBinding((RelativeLayout) rootView, ivErrorimg, rlErrorlayout, rvLiveList,
          tvErrormsg);
    }
    // Turns the id that failed into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
