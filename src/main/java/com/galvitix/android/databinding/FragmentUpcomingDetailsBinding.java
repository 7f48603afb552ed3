/*
 * Exposes the views of the fragment_upcoming_details layout as typed, final fields, and provides
 * the static entry points that create a binding for that layout or attach one to it. The inflate
 * overloads inflate R.layout.fragment_upcoming_details through ViewDataBinding.inflateInternal,
 * while bind wraps a view tree that was already inflated. The forms without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed forms.
 * The class is abstract: a concrete subclass finds the views and passes them to the protected
 * constructor, which only stores them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

import me.gujun.android.taggroup.TagGroup;

public abstract class FragmentUpcomingDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is public and final, so it points at the same view for the binding's whole
   * life. To change what the screen shows, change the view itself, not the reference.
   */
  @NonNull
  public final ConstraintLayout activityMainInference;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final CardView endedEventPrompt;

  @NonNull
  public final FrameLayout flShowMetaData;

  @NonNull
  public final FrameLayout flSubscriptionListingTag;

  /**
   * Guideline fields are ConstraintLayout helpers that other children are constrained to. They
   * anchor positions rather than display content.
   */
  @NonNull
  public final Guideline guidelineText;

  @NonNull
  public final Guideline guidelineToolbar;

  @NonNull
  public final Guideline guidelinemid;

  @NonNull
  public final ImageView ivBackShow;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llToolbarShow;

  @NonNull
  public final RelativeLayout rlDetailsParent;

  /**
   * Declared as LinearLayout despite its prefix, so any layout-params or cast code must follow
   * this type, not the name.
   */
  @NonNull
  public final LinearLayout rlLogoShow;

  /**
   * TagGroup comes from the third-party taggroup library, not the platform, so its API is that
   * library's rather than a standard ViewGroup's.
   */
  @NonNull
  public final TagGroup subscriptionListingTag;

  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final TypefacedTextViewRegular tvDescription;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  @NonNull
  public final TypefacedTextViewRegular tvMsg;

  @NonNull
  public final TypefacedTextViewRegular tvOkEnded;

  @NonNull
  public final TypefacedTextViewSemiBold tvScheduleTime;

  @NonNull
  public final TypefacedTextViewBold tvShow;

  @NonNull
  public final TypefacedTextViewBold tvSubscribe;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitleToolbarShow;

  @NonNull
  public final View view;

  @NonNull
  public final View vwGradient;

  @NonNull
  public final View vwGradientBottom;

  @NonNull
  public final View vwGradientToolbar;

  /**
   * Assigns fields only. The subclass must pass the views in exactly this order. Several
   * neighbours share a type, such as the three Guideline and four TypefacedTextViewRegular
   * parameters, so swapping two would still compile but point fields at the wrong views. Adding a
   * view to the layout means adding a parameter here and an argument at the matching position in
   * the subclass.
   */
  protected FragmentUpcomingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityMainInference, ConstraintLayout clData, CardView endedEventPrompt,
      FrameLayout flShowMetaData, FrameLayout flSubscriptionListingTag, Guideline guidelineText,
      Guideline guidelineToolbar, Guideline guidelinemid, ImageView ivBackShow, ImageView ivErrorimg,
      ImageView ivShow, LinearLayout llError, LinearLayout llToolbarShow,
      RelativeLayout rlDetailsParent, LinearLayout rlLogoShow, TagGroup subscriptionListingTag,
      NestedScrollView svScroll, TypefacedTextViewRegular tvDescription,
      TypefacedTextViewRegular tvErrormsg, TypefacedTextViewRegular tvMsg,
      TypefacedTextViewRegular tvOkEnded, TypefacedTextViewSemiBold tvScheduleTime,
      TypefacedTextViewBold tvShow, TypefacedTextViewBold tvSubscribe,
      TypefacedTextViewSemiBold tvTitleToolbarShow, View view, View vwGradient,
      View vwGradientBottom, View vwGradientToolbar) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainInference = activityMainInference;
    this.clData = clData;
    this.endedEventPrompt = endedEventPrompt;
    this.flShowMetaData = flShowMetaData;
    this.flSubscriptionListingTag = flSubscriptionListingTag;
    this.guidelineText = guidelineText;
    this.guidelineToolbar = guidelineToolbar;
    this.guidelinemid = guidelinemid;
    this.ivBackShow = ivBackShow;
    this.ivErrorimg = ivErrorimg;
    this.ivShow = ivShow;
    this.llError = llError;
    this.llToolbarShow = llToolbarShow;
    this.rlDetailsParent = rlDetailsParent;
    this.rlLogoShow = rlLogoShow;
    this.subscriptionListingTag = subscriptionListingTag;
    this.svScroll = svScroll;
    this.tvDescription = tvDescription;
    this.tvErrormsg = tvErrormsg;
    this.tvMsg = tvMsg;
    this.tvOkEnded = tvOkEnded;
    this.tvScheduleTime = tvScheduleTime;
    this.tvShow = tvShow;
    this.tvSubscribe = tvSubscribe;
    this.tvTitleToolbarShow = tvTitleToolbarShow;
    this.view = view;
    this.vwGradient = vwGradient;
    this.vwGradientBottom = vwGradientBottom;
    this.vwGradientToolbar = vwGradientToolbar;
  }

  /**
   * Mirrors LayoutInflater.inflate: root supplies the layout parameters, and attachToRoot set to
   * true also adds the inflated tree to root.
   */
  @NonNull
  public static FragmentUpcomingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUpcomingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory in this class uses this same layout id. If it changed in only one place,
    // inflate and bind would refer to different layouts.
    return ViewDataBinding.<FragmentUpcomingDetailsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpcomingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUpcomingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and the layout's root parameters are
    // not resolved against a container. The caller must add the returned root view somewhere
    // itself.
    return ViewDataBinding.<FragmentUpcomingDetailsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_details, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere, for example one already created from this
   * layout, instead of inflating a new one.
   */
  public static FragmentUpcomingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUpcomingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_upcoming_details, the id passed here,
    // so that the binding returned for it is of this type.
    return (FragmentUpcomingDetailsBinding)bind(component, view, R.layout.fragment_upcoming_details);
  }
}
