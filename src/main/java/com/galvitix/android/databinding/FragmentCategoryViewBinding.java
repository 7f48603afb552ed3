/*
 * Maps the fragment_category_view layout onto one object whose public fields point at seventeen of
 * its child views, so callers reach them by field instead of by repeated lookups. Both inflate
 * methods inflate the layout and pass its root to bind. bind can also be called on a root that was
 * inflated elsewhere. bind searches for the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when all
 * seventeen were found. Nothing is changed after construction.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.customviews.ViewPagerCustomDuration;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentCategoryViewBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, returned by getRoot; bind casts it to RelativeLayout
   * only after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once from a lookup that bind has already checked
   * against null, so none of them can hold null.
   */
  @NonNull
  public final ConstraintLayout cvBanner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlbanner;

  @NonNull
  public final GridRecyclerView rvVideoList;

  @NonNull
  public final TypefacedTextViewSemiBold tvCategory;

  @NonNull
  public final TypefacedTextViewSemiBold tvCountCurrent;

  @NonNull
  public final TypefacedTextViewSemiBold tvCountTotal;

  @NonNull
  public final TypefacedTextViewSemiBold tvDirectorName;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  @NonNull
  public final TypefacedTextViewRegular tvHeading;

  @NonNull
  public final TypefacedTextViewRegular tvSynopsis;

  @NonNull
  public final TypefacedTextViewRegular tvSynopsisBanner;

  @NonNull
  public final TypefacedTextViewBold tvTitleName;

  @NonNull
  public final ViewPagerCustomDuration vpViewpager;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null rule on
   * the fields; arguments are stored as given.
   */
  private FragmentCategoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cvBanner, @NonNull ImageView ivBanner,
      @NonNull ImageView ivErrorimg, @NonNull LinearLayout llIcons,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlbanner,
      @NonNull GridRecyclerView rvVideoList, @NonNull TypefacedTextViewSemiBold tvCategory,
      @NonNull TypefacedTextViewSemiBold tvCountCurrent,
      @NonNull TypefacedTextViewSemiBold tvCountTotal,
      @NonNull TypefacedTextViewSemiBold tvDirectorName,
      @NonNull TypefacedTextViewRegular tvErrormsg, @NonNull TypefacedTextViewRegular tvHeading,
      @NonNull TypefacedTextViewRegular tvSynopsis,
      @NonNull TypefacedTextViewRegular tvSynopsisBanner,
      @NonNull TypefacedTextViewBold tvTitleName, @NonNull ViewPagerCustomDuration vpViewpager) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.ivBanner = ivBanner;
    this.ivErrorimg = ivErrorimg;
    this.llIcons = llIcons;
    this.rlToolbar = rlToolbar;
    this.rlbanner = rlbanner;
    this.rvVideoList = rvVideoList;
    this.tvCategory = tvCategory;
    this.tvCountCurrent = tvCountCurrent;
    this.tvCountTotal = tvCountTotal;
    this.tvDirectorName = tvDirectorName;
    this.tvErrormsg = tvErrormsg;
    this.tvHeading = tvHeading;
    this.tvSynopsis = tvSynopsis;
    this.tvSynopsisBanner = tvSynopsisBanner;
    this.tvTitleName = tvTitleName;
    this.vpViewpager = vpViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static FragmentCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent, which is the view bind must receive; the parent is still passed so the root gets
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if one of the seventeen ids has no matching view below rootView,
   * and ClassCastException if a found view is not of its field's type or the root is not a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentCategoryViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A lookup that returns null leaves this block by break; the block can't end any other way
    // because its last statement returns.
    missingId: {
      id = R.id.cv_banner;
      // findChildViewById searches the descendants of rootView and its return type is inferred
      // from the variable, so a view with this id but of another class throws ClassCastException
      // here instead of giving null.
      ConstraintLayout cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_errorimg;
      ImageView ivErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorimg == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rlbanner;
      RelativeLayout rlbanner = ViewBindings.findChildViewById(rootView, id);
      if (rlbanner == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      GridRecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TypefacedTextViewSemiBold tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count_current;
      TypefacedTextViewSemiBold tvCountCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCurrent == null) {
        break missingId;
      }

      id = R.id.tv_count_total;
      TypefacedTextViewSemiBold tvCountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTotal == null) {
        break missingId;
      }

      id = R.id.tv_director_name;
      TypefacedTextViewSemiBold tvDirectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorName == null) {
        break missingId;
      }

      id = R.id.tv_errormsg;
      TypefacedTextViewRegular tvErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrormsg == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TypefacedTextViewRegular tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_synopsis;
      TypefacedTextViewRegular tvSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynopsis == null) {
        break missingId;
      }

      id = R.id.tv_synopsis_banner;
      TypefacedTextViewRegular tvSynopsisBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSynopsisBanner == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TypefacedTextViewBold tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vp_viewpager;
      ViewPagerCustomDuration vpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpager == null) {
        break missingId;
      }

      // The cast of rootView comes after all lookups, so a missing child is reported before a
      // wrong root type.
      return new FragmentCategoryViewBinding((RelativeLayout) rootView, cvBanner, ivBanner,
          ivErrorimg, llIcons, rlToolbar, rlbanner, rvVideoList, tvCategory, tvCountCurrent,
          tvCountTotal, tvDirectorName, tvErrormsg, tvHeading, tvSynopsis, tvSynopsisBanner,
          tvTitleName, vpViewpager);
    }
    // For example, if tv_heading is absent, the first twelve lookups succeed, the thirteenth
    // breaks out with id still set to it, and getResourceName gives a name of the form
    // package:id/tv_heading; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
