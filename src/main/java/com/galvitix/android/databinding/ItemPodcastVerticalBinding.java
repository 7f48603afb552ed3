/*
 * Holds typed references to the views of the item_podcast_vertical layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * five children by id, reuses the root itself as rlMain, and creates the immutable holder through
 * the private constructor. If a child is missing, binding stops with a NullPointerException that
 * names that id, so callers get either a complete holder or none.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class ItemPodcastVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final LinearLayout llVideoNameParent;

  /**
   * rlMain and the private root are the same RelativeLayout object, because bind passes the root
   * for both.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvVideoName;

  private ItemPodcastVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvShowParent, @NonNull ImageView ivThumbnail,
      @NonNull FrameLayout llMainLayout, @NonNull LinearLayout llVideoNameParent,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.llVideoNameParent = llVideoNameParent;
    this.rlMain = rlMain;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false here and adds the view afterwards, so it returns the layout's
    // own root rather than the parent, and bind can cast that root. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_podcast_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastVerticalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // The labelled block lets each failed lookup break out to one shared error path. id always
    // holds the id of the last lookup tried, which is the missing one.
    missingId: {
      id = R.id.cv_show_parent;
      CardView cvShowParent = ViewBindings.findChildViewById(rootView, id);
      if (cvShowParent == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_main_layout;
      FrameLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_name_parent;
      LinearLayout llVideoNameParent = ViewBindings.findChildViewById(rootView, id);
      if (llVideoNameParent == null) {
        break missingId;
      }

      // rlMain needs no lookup because the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ItemPodcastVerticalBinding((RelativeLayout) rootView, cvShowParent, ivThumbnail,
          llMainLayout, llVideoNameParent, rlMain, tvVideoName);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
