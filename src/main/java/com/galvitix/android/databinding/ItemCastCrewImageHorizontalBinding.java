/*
 * Holds the views of the horizontal cast and crew image item, whose root is a CardView. That root
 * is also exposed as cvShowParent. Both inflate methods hand the inflated tree to bind. bind looks
 * up nine children in a fixed order and casts each to the type its field declares. It returns a
 * binding only when all are found. Otherwise it throws, naming the first missing id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ItemCastCrewImageHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clVideoPercentage;

  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final ConstraintLayout llPercentage;

  @NonNull
  public final LinearLayout llPlayImage;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TypefacedTextViewLight tvShowRole;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  /**
   * Called only from bind after every lookup succeeds, so all ten public fields are non-null; the
   * root is passed in twice, as rootView and cvShowParent.
   */
  private ItemCastCrewImageHorizontalBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clVideoPercentage, @NonNull CardView cvShowParent,
      @NonNull ImageView freeIcon, @NonNull ImageView ivThumbnail,
      @NonNull FrameLayout llMainLayout, @NonNull ConstraintLayout llPercentage,
      @NonNull LinearLayout llPlayImage, @NonNull TextView tvDay,
      @NonNull TypefacedTextViewLight tvShowRole,
      @NonNull TypefacedTextViewSemiBold tvShowTitle) {
    this.rootView = rootView;
    this.clVideoPercentage = clVideoPercentage;
    this.cvShowParent = cvShowParent;
    this.freeIcon = freeIcon;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.llPercentage = llPercentage;
    this.llPlayImage = llPlayImage;
    this.tvDay = tvDay;
    this.tvShowRole = tvShowRole;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastCrewImageHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastCrewImageHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params, and the view is
    // added by hand when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cast_crew_image_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastCrewImageHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This lookup runs before the root is cast. A missing cl_video_percentage is therefore
      // reported as a missing view even when the root is not a CardView.
      id = R.id.cl_video_percentage;
      ConstraintLayout clVideoPercentage = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPercentage == null) {
        break missingId;
      }

      // The root itself serves as cvShowParent. A root that is not a CardView throws
      // ClassCastException here, once cl_video_percentage has been found.
      CardView cvShowParent = (CardView) rootView;

      id = R.id.free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_main_layout;
      // findChildViewById returns the type the variable asks for. A view with this id that is not
      // a FrameLayout therefore throws ClassCastException on this assignment.
      FrameLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.ll_percentage;
      ConstraintLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.ll_play_image;
      LinearLayout llPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (llPlayImage == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_show_role;
      // Here the role text is a TypefacedTextViewLight and the title below is a
      // TypefacedTextViewSemiBold. The layout's views must be of exactly these classes or a
      // subclass, or the assignment throws.
      TypefacedTextViewLight tvShowRole = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRole == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TypefacedTextViewSemiBold tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // The eleven arguments follow the constructor's parameter order, with the same root instance
      // in the first and third places.
      return new ItemCastCrewImageHorizontalBinding((CardView) rootView, clVideoPercentage,
          cvShowParent, freeIcon, ivThumbnail, llMainLayout, llPercentage, llPlayImage, tvDay,
          tvShowRole, tvShowTitle);
    }
    // id still holds the first id whose lookup came back null. For example, if tv_day is absent,
    // the message ends with the full resource name of R.id.tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
