/*
 * Exposes the views of the item_videos_horizontal layout as public final fields and carries one
 * bindable HomeListShow value. A subclass finds the views in the inflated tree and passes them to
 * the protected constructor, which stores each one. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_videos_horizontal, so callers reach the fields through whatever binding those
 * return. Setting the HomeListShow is left to the subclass, and the getter reads back the stored
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.ui.homeScreen.models.HomeListShow;

public abstract class ItemVideosHorizontalBinding extends ViewDataBinding {
  /**
   * Each view field is marked NonNull and assigned once in the constructor, so callers can use it
   * without checks as long as the layout keeps the matching id.
   */
  @NonNull
  public final ConstraintLayout clVideoPercentage;

  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final ImageView freeVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final ConstraintLayout llPercentage;

  @NonNull
  public final LinearLayout llPlayImage;

  /**
   * Appears only in this horizontal variant, together with llScheduleDetails, tvRank,
   * tvScheduleStatus and tvScheduleTime; ItemVideosVerticalBinding has none of them.
   */
  @NonNull
  public final LinearLayout llRemoveIcon;

  @NonNull
  public final LinearLayout llScheduleDetails;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TypefacedTextViewBold tvLiveTag;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  /**
   * Written by the subclass's setHomeListShow and read by getHomeListShow; it may be null.
   */
  @Bindable
  protected HomeListShow mHomeListShow;

  /**
   * Parameters are ordered by field name, and subclasses must pass the views in exactly this order
   * because several share a type; for example swapping llPlayImage and llRemoveIcon, both
   * LinearLayout, would still compile.
   */
  protected ItemVideosHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clVideoPercentage, CardView cvShowParent, ImageView freeVideo, ImageView ivThumbnail, FrameLayout llMainLayout, ConstraintLayout llPercentage, LinearLayout llPlayImage, LinearLayout llRemoveIcon, LinearLayout llScheduleDetails, ImageView lockIcon, RelativeLayout rlMain, TypefacedTextViewBold tvLiveTag, TextView tvRank, TextView tvScheduleStatus, TextView tvScheduleTime, TypefacedTextViewSemiBold tvShowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideoPercentage = clVideoPercentage;
    this.cvShowParent = cvShowParent;
    this.freeVideo = freeVideo;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.llPercentage = llPercentage;
    this.llPlayImage = llPlayImage;
    this.llRemoveIcon = llRemoveIcon;
    this.llScheduleDetails = llScheduleDetails;
    this.lockIcon = lockIcon;
    this.rlMain = rlMain;
    this.tvLiveTag = tvLiveTag;
    this.tvRank = tvRank;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvScheduleTime = tvScheduleTime;
    this.tvShowTitle = tvShowTitle;
  }

  /**
   * The only way to set the variable by type; ItemVideosHorizontalBindingImpl routes
   * BR.HomeListShow through it as well.
   */
  public abstract void setHomeListShow(@Nullable HomeListShow homeListShow);

  @Nullable
  public HomeListShow getHomeListShow() {
    // Returns whatever was last set, or null if nothing has been set yet.
    return mHomeListShow;
  }

  @NonNull
  public static ItemVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, which then only supplies layout
    // params.
    return ViewDataBinding.<ItemVideosHorizontalBinding>inflateInternal(inflater, R.layout.item_videos_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false return a detached root with no parent layout params.
    return ViewDataBinding.<ItemVideosHorizontalBinding>inflateInternal(inflater, R.layout.item_videos_horizontal, null, false, component);
  }

  public static ItemVideosHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideosHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from item_videos_horizontal; a view from another layout
    // resolves to a different binding class.
    return (ItemVideosHorizontalBinding)bind(component, view, R.layout.item_videos_horizontal);
  }
}
