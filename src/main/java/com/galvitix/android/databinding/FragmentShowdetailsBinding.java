/*
 * Declares the typed view fields of the fragment_showdetails layout and the factories that produce
 * a binding for it. A concrete subclass finds each view and passes it to the single protected
 * constructor, which stores it in a public final field, so every field stays fixed for the
 * binding's life. The inflate and bind overloads mirror each other: the short forms add
 * DataBindingUtil's default component and forward to the deprecated forms, which name the layout
 * id. Several field names carry a prefix that does not match their declared type, so the type in
 * the declaration is what counts.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

import me.gujun.android.taggroup.TagGroup;

/**
 * Abstract because it does not locate views itself; a caller gets an instance only through inflate
 * or bind.
 */
public abstract class FragmentShowdetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMainInference;

  @NonNull
  public final RelativeLayout awards;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Typed as TypefacedTextViewSemiBold, so only text view methods apply here despite the field's
   * name.
   */
  @NonNull
  public final TypefacedTextViewSemiBold customSpinner;

  @NonNull
  public final FrameLayout flSeasonList;

  @NonNull
  public final FrameLayout flShowMetaData;

  @NonNull
  public final FrameLayout flSubscriptionListingTag;

  @NonNull
  public final FrameLayout flTagClick;

  @NonNull
  public final FrameLayout flTagTheme;

  /**
   * The three Guideline fields are ConstraintLayout guides, so moving one shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline guidelineText;

  @NonNull
  public final Guideline guidelineToolbar;

  @NonNull
  public final Guideline guidelinemid;

  @NonNull
  public final ImageView ivArrowDropdown;

  /**
   * Although prefixed like the image fields, this one is a TypefacedTextViewBold.
   */
  @NonNull
  public final TypefacedTextViewBold ivAwards;

  @NonNull
  public final ImageView ivBackShow;

  @NonNull
  public final ImageView ivErrorimg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMyList;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShow;

  /**
   * Most ll-prefixed fields are LinearLayouts; the exceptions are noted where they appear.
   */
  @NonNull
  public final LinearLayout llBottomlayout;

  @NonNull
  public final LinearLayout llCast;

  /**
   * A RelativeLayout despite the ll prefix, so LinearLayout-specific calls such as setOrientation
   * do not compile on it.
   */
  @NonNull
  public final RelativeLayout llCategory;

  @NonNull
  public final LinearLayout llDirector;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMyList;

  @NonNull
  public final LinearLayout llMylistAndShare;

  /**
   * Also a RelativeLayout rather than a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llPlay;

  @NonNull
  public final LinearLayout llProducer;

  @NonNull
  public final LinearLayout llRatingbar;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llToolbarShow;

  @NonNull
  public final LinearLayout llYear;

  /**
   * Both CardView fields draw their child inside a card whose corner radius and elevation come
   * from the card's attributes.
   */
  @NonNull
  public final CardView playCardTrailer;

  @NonNull
  public final CardView playCardWatch;

  /**
   * RatingBar reports its value as a float number of stars, bounded by the bar's star count.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * rlCastCrew, rlDetailsParent, rlSeasonList and rlShow are RelativeLayouts, matching their
   * prefix.
   */
  @NonNull
  public final RelativeLayout rlCastCrew;

  @NonNull
  public final RelativeLayout rlDetailsParent;

  /**
   * A LinearLayout in spite of its rl prefix.
   */
  @NonNull
  public final LinearLayout rlLogoShow;

  @NonNull
  public final RelativeLayout rlSeasonList;

  @NonNull
  public final RelativeLayout rlShow;

  /**
   * Each RecyclerView field shows no items until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvAwards;

  @NonNull
  public final RecyclerView rvCastCrew;

  @NonNull
  public final RecyclerView rvCrew;

  @NonNull
  public final RecyclerView rvSeason;

  @NonNull
  public final RecyclerView rvSeasonList;

  @NonNull
  public final RecyclerView rvShowList;

  /**
   * TagGroup is a view class from the me.gujun taggroup library; three fields use it.
   */
  @NonNull
  public final TagGroup subscriptionListingTag;

  /**
   * Both NestedScrollView fields accept a single direct child, so their content sits inside one
   * container.
   */
  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final NestedScrollView svSeason;

  @NonNull
  public final TagGroup tagClick;

  @NonNull
  public final TagGroup tagTheme;

  @NonNull
  public final TypefacedTextViewSemiBold tvCast;

  @NonNull
  public final TypefacedTextViewBold tvCastCrew;

  @NonNull
  public final TypefacedTextViewLight tvCastLabel;

  @NonNull
  public final TypefacedTextViewRegular tvCategory;

  @NonNull
  public final TypefacedTextViewBold tvCrew;

  @NonNull
  public final TypefacedTextViewRegular tvDescription;

  @NonNull
  public final TypefacedTextViewSemiBold tvDirector;

  /**
   * tvDirectorLa and tvStarringLa are LinearLayouts, not text views, despite their tv prefix.
   */
  @NonNull
  public final LinearLayout tvDirectorLa;

  @NonNull
  public final TypefacedTextViewLight tvDirectorLabel;

  @NonNull
  public final TypefacedTextViewSemiBold tvDirectorShow;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  @NonNull
  public final TypefacedTextViewRegular tvImdb;

  @NonNull
  public final TypefacedTextViewBold tvImdbRating;

  /**
   * A plain TextView, unlike most text fields here, which use one of the Typefaced subclasses.
   */
  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMyList;

  @NonNull
  public final TypefacedTextViewRegular tvNoRatings;

  /**
   * tvOurTake and tvOurTakedescription differ in typeface class, Bold versus Regular.
   */
  @NonNull
  public final TypefacedTextViewBold tvOurTake;

  @NonNull
  public final TypefacedTextViewRegular tvOurTakedescription;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TypefacedTextViewSemiBold tvProducer;

  @NonNull
  public final TypefacedTextViewLight tvProducerLabel;

  @NonNull
  public final TypefacedTextViewRegular tvRating;

  @NonNull
  public final TypefacedTextViewSemiBold tvResolution;

  @NonNull
  public final TypefacedTextViewBold tvSeasons;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TypefacedTextViewBold tvShow;

  @NonNull
  public final TypefacedTextViewBold tvSimilar;

  @NonNull
  public final LinearLayout tvStarringLa;

  @NonNull
  public final TypefacedTextViewSemiBold tvStarringShow;

  @NonNull
  public final TypefacedTextViewBold tvSynop;

  @NonNull
  public final TypefacedTextViewBold tvTags;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitleToolbarShow;

  @NonNull
  public final TextView tvTrailer;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The three gradient fields are plain Views as well.
   */
  @NonNull
  public final View vwGradient;

  @NonNull
  public final View vwGradientBottom;

  @NonNull
  public final View vwGradientToolbar;

  /**
   * A TypefacedTextViewRegular, although its name carries no view-type prefix.
   */
  @NonNull
  public final TypefacedTextViewRegular yourRatings;

  /**
   * The arguments follow the field order exactly; the subclass must pass views in this order,
   * since many share a type and a swap would still compile.
   */
  protected FragmentShowdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout activityMainInference, RelativeLayout awards, ConstraintLayout clData, TypefacedTextViewSemiBold customSpinner, FrameLayout flSeasonList, FrameLayout flShowMetaData, FrameLayout flSubscriptionListingTag, FrameLayout flTagClick, FrameLayout flTagTheme, Guideline guidelineText, Guideline guidelineToolbar, Guideline guidelinemid, ImageView ivArrowDropdown, TypefacedTextViewBold ivAwards, ImageView ivBackShow, ImageView ivErrorimg, ImageView ivLike, ImageView ivMyList, ImageView ivShare, ImageView ivShow, LinearLayout llBottomlayout, LinearLayout llCast, RelativeLayout llCategory, LinearLayout llDirector, LinearLayout llError, LinearLayout llIcons, LinearLayout llLike, LinearLayout llMyList, LinearLayout llMylistAndShare, RelativeLayout llPlay, LinearLayout llProducer, LinearLayout llRatingbar, LinearLayout llRatings, LinearLayout llShare, LinearLayout llToolbarShow, LinearLayout llYear, CardView playCardTrailer, CardView playCardWatch, RatingBar ratingBar, RelativeLayout rlCastCrew, RelativeLayout rlDetailsParent, LinearLayout rlLogoShow, RelativeLayout rlSeasonList, RelativeLayout rlShow, RecyclerView rvAwards, RecyclerView rvCastCrew, RecyclerView rvCrew, RecyclerView rvSeason, RecyclerView rvSeasonList, RecyclerView rvShowList, TagGroup subscriptionListingTag, NestedScrollView svScroll, NestedScrollView svSeason, TagGroup tagClick, TagGroup tagTheme, TypefacedTextViewSemiBold tvCast, TypefacedTextViewBold tvCastCrew, TypefacedTextViewLight tvCastLabel, TypefacedTextViewRegular tvCategory, TypefacedTextViewBold tvCrew, TypefacedTextViewRegular tvDescription, TypefacedTextViewSemiBold tvDirector, LinearLayout tvDirectorLa, TypefacedTextViewLight tvDirectorLabel, TypefacedTextViewSemiBold tvDirectorShow, TypefacedTextViewRegular tvErrormsg, TypefacedTextViewRegular tvImdb, TypefacedTextViewBold tvImdbRating, TextView tvLike, TextView tvMyList, TypefacedTextViewRegular tvNoRatings, TypefacedTextViewBold tvOurTake, TypefacedTextViewRegular tvOurTakedescription, TextView tvPlay, TypefacedTextViewSemiBold tvProducer, TypefacedTextViewLight tvProducerLabel, TypefacedTextViewRegular tvRating, TypefacedTextViewSemiBold tvResolution, TypefacedTextViewBold tvSeasons, TextView tvShare, TypefacedTextViewBold tvShow, TypefacedTextViewBold tvSimilar, LinearLayout tvStarringLa, TypefacedTextViewSemiBold tvStarringShow, TypefacedTextViewBold tvSynop, TypefacedTextViewBold tvTags, TypefacedTextViewSemiBold tvTitleToolbarShow, TextView tvTrailer, View view, View vwGradient, View vwGradientBottom, View vwGradientToolbar, TypefacedTextViewRegular yourRatings) {
    // The base constructor runs first, recording the component, the root and the number of
    // observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored without null checks; the @NonNull marks state the precondition the subclass
    // must meet.
    this.activityMainInference = activityMainInference;
    this.awards = awards;
    this.clData = clData;
    this.customSpinner = customSpinner;
    this.flSeasonList = flSeasonList;
    this.flShowMetaData = flShowMetaData;
    this.flSubscriptionListingTag = flSubscriptionListingTag;
    this.flTagClick = flTagClick;
    this.flTagTheme = flTagTheme;
    this.guidelineText = guidelineText;
    this.guidelineToolbar = guidelineToolbar;
    this.guidelinemid = guidelinemid;
    this.ivArrowDropdown = ivArrowDropdown;
    this.ivAwards = ivAwards;
    this.ivBackShow = ivBackShow;
    this.ivErrorimg = ivErrorimg;
    this.ivLike = ivLike;
    this.ivMyList = ivMyList;
    this.ivShare = ivShare;
    this.ivShow = ivShow;
    this.llBottomlayout = llBottomlayout;
    this.llCast = llCast;
    this.llCategory = llCategory;
    this.llDirector = llDirector;
    this.llError = llError;
    this.llIcons = llIcons;
    this.llLike = llLike;
    this.llMyList = llMyList;
    this.llMylistAndShare = llMylistAndShare;
    this.llPlay = llPlay;
    this.llProducer = llProducer;
    this.llRatingbar = llRatingbar;
    this.llRatings = llRatings;
    this.llShare = llShare;
    this.llToolbarShow = llToolbarShow;
    this.llYear = llYear;
    this.playCardTrailer = playCardTrailer;
    this.playCardWatch = playCardWatch;
    this.ratingBar = ratingBar;
    this.rlCastCrew = rlCastCrew;
    this.rlDetailsParent = rlDetailsParent;
    this.rlLogoShow = rlLogoShow;
    this.rlSeasonList = rlSeasonList;
    this.rlShow = rlShow;
    this.rvAwards = rvAwards;
    this.rvCastCrew = rvCastCrew;
    this.rvCrew = rvCrew;
    this.rvSeason = rvSeason;
    this.rvSeasonList = rvSeasonList;
    this.rvShowList = rvShowList;
    this.subscriptionListingTag = subscriptionListingTag;
    this.svScroll = svScroll;
    this.svSeason = svSeason;
    this.tagClick = tagClick;
    this.tagTheme = tagTheme;
    this.tvCast = tvCast;
    this.tvCastCrew = tvCastCrew;
    this.tvCastLabel = tvCastLabel;
    this.tvCategory = tvCategory;
    this.tvCrew = tvCrew;
    this.tvDescription = tvDescription;
    this.tvDirector = tvDirector;
    this.tvDirectorLa = tvDirectorLa;
    this.tvDirectorLabel = tvDirectorLabel;
    this.tvDirectorShow = tvDirectorShow;
    this.tvErrormsg = tvErrormsg;
    this.tvImdb = tvImdb;
    this.tvImdbRating = tvImdbRating;
    this.tvLike = tvLike;
    this.tvMyList = tvMyList;
    this.tvNoRatings = tvNoRatings;
    this.tvOurTake = tvOurTake;
    this.tvOurTakedescription = tvOurTakedescription;
    this.tvPlay = tvPlay;
    this.tvProducer = tvProducer;
    this.tvProducerLabel = tvProducerLabel;
    this.tvRating = tvRating;
    this.tvResolution = tvResolution;
    this.tvSeasons = tvSeasons;
    this.tvShare = tvShare;
    this.tvShow = tvShow;
    this.tvSimilar = tvSimilar;
    this.tvStarringLa = tvStarringLa;
    this.tvStarringShow = tvStarringShow;
    this.tvSynop = tvSynop;
    this.tvTags = tvTags;
    this.tvTitleToolbarShow = tvTitleToolbarShow;
    this.tvTrailer = tvTrailer;
    this.view = view;
    this.vwGradient = vwGradient;
    this.vwGradientBottom = vwGradientBottom;
    this.vwGradientToolbar = vwGradientToolbar;
    // Last assignment; after this every public field is set and final.
    this.yourRatings = yourRatings;
  }

  @NonNull
  public static FragmentShowdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached while a non-null
    // root still supplies layout params.
    return ViewDataBinding.<FragmentShowdetailsBinding>inflateInternal(inflater, R.layout.fragment_showdetails, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until it is added to a
    // container.
    return ViewDataBinding.<FragmentShowdetailsBinding>inflateInternal(inflater, R.layout.fragment_showdetails, null, false, component);
  }

  public static FragmentShowdetailsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_showdetails; no new inflation occurs.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class bind result to this type.
    return (FragmentShowdetailsBinding)bind(component, view, R.layout.fragment_showdetails);
  }
}
