/*
 * Exposes seven views of the item_videos_vertical layout as public final fields and declares no
 * bindable variables. A subclass locates the views in the inflated tree and passes them to the
 * protected constructor, which stores each one. The static inflate and bind overloads all resolve
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_videos_vertical.
 * DataBindingUtil's default component is used whenever none is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public abstract class ItemVideosVerticalBinding extends ViewDataBinding {
  /**
   * Every view field is NonNull and assigned exactly once in the constructor, so callers can use
   * it directly while the layout keeps the matching id.
   */
  @NonNull
  public final CardView cvShowParent;

  @NonNull
  public final ImageView freeVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout llMainLayout;

  /**
   * Shares its name and ImageView type with freeVideo and ivThumbnail, so only the constructor's
   * parameter position tells them apart.
   */
  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  /**
   * Parameters are ordered by field name; subclasses must keep that order because the three
   * ImageView parameters would still compile if swapped.
   */
  protected ItemVideosVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvShowParent, ImageView freeVideo, ImageView ivThumbnail, FrameLayout llMainLayout, ImageView lockIcon, RelativeLayout rlMain, TypefacedTextViewSemiBold tvShowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvShowParent = cvShowParent;
    this.freeVideo = freeVideo;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.lockIcon = lockIcon;
    this.rlMain = rlMain;
    this.tvShowTitle = tvShowTitle;
  }

  @NonNull
  public static ItemVideosVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideosVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false root is used only for layout params and the view is not added to
    // it.
    return ViewDataBinding.<ItemVideosVerticalBinding>inflateInternal(inflater, R.layout.item_videos_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideosVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideosVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached and with no parent layout
    // params.
    return ViewDataBinding.<ItemVideosVerticalBinding>inflateInternal(inflater, R.layout.item_videos_vertical, null, false, component);
  }

  public static ItemVideosVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideosVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views from item_videos_vertical cast successfully; a view from another layout yields
    // another binding class.
    return (ItemVideosVerticalBinding)bind(component, view, R.layout.item_videos_vertical);
  }
}
