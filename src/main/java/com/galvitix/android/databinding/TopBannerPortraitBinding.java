/*
 * Declares the abstract binding for the portrait banner layout: it holds final references to the
 * layout's named views and the bound HomeListShow, and supplies static factories. Each inflate
 * overload ends in the library's inflateInternal with this layout's resource, and each bind
 * overload casts what the library returns for an existing view. The concrete subclass supplies
 * setHomeListShow and the actual text binding.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.ui.homeScreen.models.HomeListShow;

public abstract class TopBannerPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final FrameLayout llMainLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CardView playCard;

  @NonNull
  public final RelativeLayout rlFeaturedParent;

  @NonNull
  public final TypefacedTextViewSemiBold tvCategory;

  @NonNull
  public final TypefacedTextViewSemiBold tvCountCurrent;

  @NonNull
  public final TypefacedTextViewSemiBold tvCountTotal;

  @NonNull
  public final TypefacedTextViewBold tvTitleName;

  @NonNull
  public final TypefacedTextViewBold tvTitleTopName;

  @Bindable
  protected HomeListShow mHomeListShow;

  protected TopBannerPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, LinearLayout llIcons, FrameLayout llMainLayout, LinearLayout llTop,
      CardView playCard, RelativeLayout rlFeaturedParent, TypefacedTextViewSemiBold tvCategory,
      TypefacedTextViewSemiBold tvCountCurrent, TypefacedTextViewSemiBold tvCountTotal,
      TypefacedTextViewBold tvTitleName, TypefacedTextViewBold tvTitleTopName) {
    // The base class keeps the local field count for observing fields; the view references below
    // are assigned once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.llIcons = llIcons;
    this.llMainLayout = llMainLayout;
    this.llTop = llTop;
    this.playCard = playCard;
    this.rlFeaturedParent = rlFeaturedParent;
    this.tvCategory = tvCategory;
    this.tvCountCurrent = tvCountCurrent;
    this.tvCountTotal = tvCountTotal;
    this.tvTitleName = tvTitleName;
    this.tvTitleTopName = tvTitleTopName;
  }

  /**
   * Implemented by the generated subclass, which stores the value, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setHomeListShow(@Nullable HomeListShow homeListShow);

  @Nullable
  public HomeListShow getHomeListShow() {
    return mHomeListShow;
  }

  @NonNull
  public static TopBannerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBannerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource id so the library builds the binding registered for it, then
    // returns it as this type.
    return ViewDataBinding.<TopBannerPortraitBinding>inflateInternal(inflater, R.layout.top_banner_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static TopBannerPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBannerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach gives a detached layout whose layout parameters come from no
    // parent.
    return ViewDataBinding.<TopBannerPortraitBinding>inflateInternal(inflater, R.layout.top_banner_portrait, null, false, component);
  }

  @NonNull
  public static TopBannerPortraitBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBannerPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (TopBannerPortraitBinding)bind(component, view, R.layout.top_banner_portrait);
  }
}
