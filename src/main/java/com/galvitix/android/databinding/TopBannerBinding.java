/*
 * Declares the typed holder for the top_banner data-binding layout: thirteen view fields plus one
 * observable HomeListShow variable. The class is abstract, and concrete instances come from
 * ViewDataBinding.inflateInternal or bind, which pick the implementation for the top_banner layout
 * ID. Callers then supply data through setHomeListShow, which the concrete subclass implements.
 * Every overload without a component argument forwards to one with
 * DataBindingUtil.getDefaultComponent(), and the overloads that take an explicit component are
 * deprecated.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.ui.homeScreen.models.HomeListShow;

public abstract class TopBannerBinding extends ViewDataBinding {
    @Bindable
    protected HomeListShow mHomeListShow;

    @NonNull
    public final CardView cvWatchnow;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final LinearLayout llIcons;

    @NonNull
    public final FrameLayout llMainLayout;

    @NonNull
    public final RelativeLayout rlFeaturedParent;

    @NonNull
    public final RelativeLayout rlMylists;

    @NonNull
    public final RelativeLayout rlWatchNows;

    @NonNull
    public final TypefacedTextViewSemiBold tvCategory;

    @NonNull
    public final TypefacedTextViewSemiBold tvCountCurrent;

    @NonNull
    public final TypefacedTextViewSemiBold tvCountTotal;

    @NonNull
    public final TextView tvMylists;

    @NonNull
    public final TypefacedTextViewBold tvTitleName;

    @NonNull
    public final TypefacedTextViewBold tvTitleTopName;

    /**
     * Stores the thirteen views passed in by the concrete subclass; the component, root and local
     * field count go to ViewDataBinding unchanged.
     */
    protected TopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvWatchnow,
            ImageView ivBanner, LinearLayout llIcons, FrameLayout llMainLayout, RelativeLayout rlFeaturedParent,
            RelativeLayout rlMylists, RelativeLayout rlWatchNows, TypefacedTextViewSemiBold tvCategory,
            TypefacedTextViewSemiBold tvCountCurrent, TypefacedTextViewSemiBold tvCountTotal, TextView tvMylists,
            TypefacedTextViewBold tvTitleName, TypefacedTextViewBold tvTitleTopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvWatchnow = cvWatchnow;
        this.ivBanner = ivBanner;
        this.llIcons = llIcons;
        this.llMainLayout = llMainLayout;
        this.rlFeaturedParent = rlFeaturedParent;
        this.rlMylists = rlMylists;
        this.rlWatchNows = rlWatchNows;
        this.tvCategory = tvCategory;
        this.tvCountCurrent = tvCountCurrent;
        this.tvCountTotal = tvCountTotal;
        this.tvMylists = tvMylists;
        this.tvTitleName = tvTitleName;
        this.tvTitleTopName = tvTitleTopName;
    }

    /**
     * Declared abstract here, so storing the value and refreshing the bound views is left to the
     * concrete binding class.
     */
    public abstract void setHomeListShow(@Nullable HomeListShow homeListShow);

    @Nullable
    public HomeListShow getHomeListShow() {
        return mHomeListShow;
    }

    @NonNull
    public static TopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so that callers do not need one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    
// inflateInternal inflates top_banner and binds it through DataBindingUtil, honouring root and
// attachToRoot as LayoutInflater does.
return ViewDataBinding.<TopBannerBinding>inflateInternal(inflater, R.layout.top_banner, root, attachToRoot, component);

    }
    @NonNull
    public static TopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    
// Inflates with no parent and no attachment, so the root has no parent-derived layout parameters.
return ViewDataBinding.<TopBannerBinding>inflateInternal(inflater, R.layout.top_banner, null, false, component);

    }
    public static TopBannerBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base type; the concrete
        // class is resolved from the top_banner layout ID.
        return (TopBannerBinding)bind(component, view, R.layout.top_banner);
    }
}
