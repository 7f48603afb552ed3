/*
 * Declares the data-binding holder for the item_similar_show_horizontal layout, exposing its views
 * as final fields plus a bindable HomeListShow variable. It extends ViewDataBinding and is
 * abstract, so setHomeListShow is left to a subclass. Instances come only from the static inflate
 * and bind methods, which go through ViewDataBinding with this layout id and a binding component.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSimilarShowHorizontalBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TypefacedTextViewBold tvLiveTag;

  @NonNull
  public final TypefacedTextViewSemiBold tvShowTitle;

  /**
   * mHomeListShow holds the bound show, and getHomeListShow returns it directly, so it is null
   * unless a subclass has assigned it.
   */
  @Bindable
  protected HomeListShow mHomeListShow;

  protected ItemSimilarShowHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVideoPercentage, CardView cvShowParent,
      ImageView freeVideo, ImageView ivThumbnail, FrameLayout llMainLayout,
      ConstraintLayout llPercentage, LinearLayout llPlayImage, ImageView lockIcon,
      RelativeLayout rlMain, TextView tvDay, TypefacedTextViewBold tvLiveTag,
      TypefacedTextViewSemiBold tvShowTitle) {
    // The parent constructor receives the binding component, the root and the local field count;
    // the view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideoPercentage = clVideoPercentage;
    this.cvShowParent = cvShowParent;
    this.freeVideo = freeVideo;
    this.ivThumbnail = ivThumbnail;
    this.llMainLayout = llMainLayout;
    this.llPercentage = llPercentage;
    this.llPlayImage = llPlayImage;
    this.lockIcon = lockIcon;
    this.rlMain = rlMain;
    this.tvDay = tvDay;
    this.tvLiveTag = tvLiveTag;
    this.tvShowTitle = tvShowTitle;
  }

  /**
   * This method is left abstract, so the code that stores the show and refreshes the views lives
   * in a subclass.
   */
  public abstract void setHomeListShow(@Nullable HomeListShow homeListShow);

  @Nullable
  public HomeListShow getHomeListShow() {
    return mHomeListShow;
  }

  @NonNull
  public static ItemSimilarShowHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimilarShowHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_similar_show_horizontal into root, attaching it when
    // attachToRoot is true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ItemSimilarShowHorizontalBinding>inflateInternal(inflater, R.layout.item_similar_show_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimilarShowHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimilarShowHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form always passes null and false, so the inflated view is never attached.
    return ViewDataBinding.<ItemSimilarShowHorizontalBinding>inflateInternal(inflater, R.layout.item_similar_show_horizontal, null, false, component);
  }

  public static ItemSimilarShowHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimilarShowHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind is given the expected layout id, and its result is cast to
    // this type.
    return (ItemSimilarShowHorizontalBinding)bind(component, view, R.layout.item_similar_show_horizontal);
  }
}
