/*
 * Inflates or binds the item_episode layout and holds its views as typed final fields. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order. It
 * either builds the binding or throws for the first view it cannot find. The root must be a
 * CardView and is stored twice, as the private root and as cvShowParent, so both fields point to
 * the same object.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ItemEpisodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as cvShowParent, because bind passes the cast root
   * for both constructor arguments.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final ImageView freeVideo;

  @NonNull
  public final ImageView ivPlayEpisode;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final RelativeLayout rlDetailsEpisode;

  @NonNull
  public final TypefacedTextViewRegular tvDescription;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field reaching it has passed
   * its null check.
   */
  private ItemEpisodeBinding(@NonNull CardView rootView, @NonNull CardView cvShowParent,
      @NonNull ImageView freeVideo, @NonNull ImageView ivPlayEpisode,
      @NonNull ImageView ivThumbnail, @NonNull FrameLayout llMainLayout,
      @NonNull RelativeLayout rlDetailsEpisode, @NonNull TypefacedTextViewRegular tvDescription,
      @NonNull TypefacedTextViewSemiBold tvShowTitle) {
    this.rootView = rootView;
    this.cvShowParent = cvShowParent;
    this.freeVideo = freeVideo;
    this.ivPlayEpisode = ivPlayEpisode;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.rlDetailsEpisode = rlDetailsEpisode;
    this.tvDescription = tvDescription;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // attachment is left to the addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // view being searched. Only the first missing view is reported.
    missingId: {
      // The card is the root itself, so it is cast rather than searched for. A root of another
      // type fails here with ClassCastException instead of the missing-view error.
      CardView cvShowParent = (CardView) rootView;

      // Each id is assigned before its lookup, so a break leaves the failing id in place for the
      // message below.
      id = R.id.free_video;
      ImageView freeVideo = ViewBindings.findChildViewById(rootView, id);
      if (freeVideo == null) {
        break missingId;
      }

      id = R.id.iv_play_episode;
      ImageView ivPlayEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayEpisode == null) {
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

      id = R.id.rl_details_episode;
      RelativeLayout rlDetailsEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailsEpisode == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TypefacedTextViewRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TypefacedTextViewSemiBold tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      return new ItemEpisodeBinding((CardView) rootView, cvShowParent, freeVideo, ivPlayEpisode,
          ivThumbnail, llMainLayout, rlDetailsEpisode, tvDescription, tvShowTitle);
    }
    // getResourceName returns the full name, so a missing free_video reports "Missing required
    // view with ID: com.galvitix.android:id/free_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
