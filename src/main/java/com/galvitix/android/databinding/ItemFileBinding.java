/*
 * Inflates or binds the item_file layout and holds its views as typed fields. These include a
 * ConstraintLayout Guideline, a download icon and size and title text views. Both inflate
 * overloads end in bind, which checks seven ids below the root in order and throws for the first
 * one missing. The RelativeLayout root is exposed publicly as cvShowParent, so that field and
 * getRoot return the same object.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ItemFileBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to cvShowParent; both come from casting the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvShowParent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final LinearLayout rlDetailsFiles;

  @NonNull
  public final TypefacedTextViewSemiBold tvFileSize;

  @NonNull
  public final TypefacedTextViewSemiBold tvFileTitle;

  /**
   * Private; bind is the only caller, and it calls only once all seven lookups have succeeded.
   */
  private ItemFileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvShowParent,
      @NonNull Guideline guideline, @NonNull ImageView iconDownload, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llEpisode, @NonNull FrameLayout llMainLayout,
      @NonNull LinearLayout rlDetailsFiles, @NonNull TypefacedTextViewSemiBold tvFileSize,
      @NonNull TypefacedTextViewSemiBold tvFileTitle) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.guideline = guideline;
    this.iconDownload = iconDownload;
    this.ivThumbnail = ivThumbnail;
    this.llEpisode = llEpisode;
    this.llMainLayout = llMainLayout;
    this.rlDetailsFiles = rlDetailsFiles;
    this.tvFileSize = tvFileSize;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root does not receive layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true, the addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as a lookup returns null, with id naming that view for
    // the error path.
    missingId: {
      // Cast, not searched, because this view is the root. A root of another type throws
      // ClassCastException before any lookup runs.
      RelativeLayout cvShowParent = (RelativeLayout) rootView;

      // The Guideline is looked up like any other child, so the layout must contain it below the
      // root or binding fails.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.ll_main_layout;
      FrameLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.rl_details_files;
      LinearLayout rlDetailsFiles = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailsFiles == null) {
        break missingId;
      }

      id = R.id.tv_fileSize;
      TypefacedTextViewSemiBold tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TypefacedTextViewSemiBold tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or broke out
      // of the block.
      return new ItemFileBinding((RelativeLayout) rootView, cvShowParent, guideline, iconDownload,
          ivThumbnail, llEpisode, llMainLayout, rlDetailsFiles, tvFileSize, tvFileTitle);
    }
    // Yields a message such as "Missing required view with ID: com.galvitix.android:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
