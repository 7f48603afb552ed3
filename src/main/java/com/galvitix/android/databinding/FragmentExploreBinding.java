/*
 * Maps the fragment_explore layout, whose root is a RelativeLayout, onto twenty-one typed fields.
 * These include an EditText, two ImageViews, a ProgressBar, a Material TabLayout, a ViewPager2,
 * three lists and several containers and text views. Both inflate methods inflate the layout and
 * hand its root to bind. bind looks up each id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. Only when every lookup succeeds is
 * the private constructor called, so all fields of an instance refer to found views and none is
 * null.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentExploreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout only after all twenty-one children
   * were found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etExplore;

  @NonNull
  public final ImageView ivExplore;

  @NonNull
  public final ImageView ivExploreClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchSuggestions;

  @NonNull
  public final LinearLayout llViewPager;

  @NonNull
  public final ProgressBar pbProgressbarSearch;

  @NonNull
  public final RelativeLayout rlCategories;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final RelativeLayout rlSearchSuggestion;

  @NonNull
  public final RelativeLayout rlSearchToolbar;

  @NonNull
  public final GridRecyclerView rvCategory;

  @NonNull
  public final GridRecyclerView rvSearchResult;

  /**
   * Declared as a plain RecyclerView, unlike rvCategory and rvSearchResult, so bind accepts any
   * RecyclerView with this id here.
   */
  @NonNull
  public final RecyclerView rvSearchSuggestion;

  /**
   * The type comes from the Material Components library, not from the app's own custom views.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TypefacedTextViewLight tvClear;

  @NonNull
  public final TypefacedTextViewSemiBold tvExplore;

  @NonNull
  public final TypefacedTextViewSemiBold tvGenre;

  @NonNull
  public final TypefacedTextViewLight tvNoResult;

  @NonNull
  public final TypefacedTextViewLight tvRecentSearches;

  /**
   * Declared as AndroidX ViewPager2, so a view with this id of another pager class fails the
   * lookup's cast in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the null checks in bind are the only path to an instance; every argument is stored
   * unchanged in the field of the same name.
   */
  private FragmentExploreBinding(@NonNull RelativeLayout rootView, @NonNull EditText etExplore,
      @NonNull ImageView ivExplore, @NonNull ImageView ivExploreClose,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchSuggestions,
      @NonNull LinearLayout llViewPager, @NonNull ProgressBar pbProgressbarSearch,
      @NonNull RelativeLayout rlCategories, @NonNull RelativeLayout rlSearchResult,
      @NonNull RelativeLayout rlSearchSuggestion, @NonNull RelativeLayout rlSearchToolbar,
      @NonNull GridRecyclerView rvCategory, @NonNull GridRecyclerView rvSearchResult,
      @NonNull RecyclerView rvSearchSuggestion, @NonNull TabLayout tabLayout,
      @NonNull TypefacedTextViewLight tvClear, @NonNull TypefacedTextViewSemiBold tvExplore,
      @NonNull TypefacedTextViewSemiBold tvGenre, @NonNull TypefacedTextViewLight tvNoResult,
      @NonNull TypefacedTextViewLight tvRecentSearches, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etExplore = etExplore;
    this.ivExplore = ivExplore;
    this.ivExploreClose = ivExploreClose;
    this.llSearch = llSearch;
    this.llSearchSuggestions = llSearchSuggestions;
    this.llViewPager = llViewPager;
    this.pbProgressbarSearch = pbProgressbarSearch;
    this.rlCategories = rlCategories;
    this.rlSearchResult = rlSearchResult;
    this.rlSearchSuggestion = rlSearchSuggestion;
    this.rlSearchToolbar = rlSearchToolbar;
    this.rvCategory = rvCategory;
    this.rvSearchResult = rvSearchResult;
    this.rvSearchSuggestion = rvSearchSuggestion;
    this.tabLayout = tabLayout;
    this.tvClear = tvClear;
    this.tvExplore = tvExplore;
    this.tvGenre = tvGenre;
    this.tvNoResult = tvNoResult;
    this.tvRecentSearches = tvRecentSearches;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root then gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // while the inflater still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, parent.addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first id with no matching descendant, and
   * ClassCastException when a found view or the root is not of the declared type.
   */
  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The label marks the block left by break on any failed lookup; the only normal exit from it
    // is the return at its end.
    missingId: {
      id = R.id.et_explore;
      // The return type of findChildViewById is inferred from the variable, so an id that resolves
      // to a view of an unrelated class throws ClassCastException here rather than giving null.
      EditText etExplore = ViewBindings.findChildViewById(rootView, id);
      if (etExplore == null) {
        break missingId;
      }

      id = R.id.iv_explore;
      ImageView ivExplore = ViewBindings.findChildViewById(rootView, id);
      if (ivExplore == null) {
        break missingId;
      }

      id = R.id.iv_explore_close;
      ImageView ivExploreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExploreClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_suggestions;
      LinearLayout llSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSuggestions == null) {
        break missingId;
      }

      id = R.id.ll_viewPager;
      LinearLayout llViewPager = ViewBindings.findChildViewById(rootView, id);
      if (llViewPager == null) {
        break missingId;
      }

      id = R.id.pb_progressbar_search;
      ProgressBar pbProgressbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressbarSearch == null) {
        break missingId;
      }

      id = R.id.rl_categories;
      RelativeLayout rlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rlCategories == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rl_search_suggestion;
      RelativeLayout rlSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_search_toolbar;
      RelativeLayout rlSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchToolbar == null) {
        break missingId;
      }

      id = R.id.rv_category;
      GridRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      GridRecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_search_suggestion;
      RecyclerView rvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggestion == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TypefacedTextViewLight tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TypefacedTextViewSemiBold tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TypefacedTextViewSemiBold tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TypefacedTextViewLight tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_recent_searches;
      TypefacedTextViewLight tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the root cast is done here, after
      // them, so a missing child is always reported first.
      return new FragmentExploreBinding((RelativeLayout) rootView, etExplore, ivExplore,
          ivExploreClose, llSearch, llSearchSuggestions, llViewPager, pbProgressbarSearch,
          rlCategories, rlSearchResult, rlSearchSuggestion, rlSearchToolbar, rvCategory,
          rvSearchResult, rvSearchSuggestion, tabLayout, tvClear, tvExplore, tvGenre, tvNoResult,
          tvRecentSearches, viewPager);
    }
    // id still holds the failed lookup. For example, if rv_search_suggestion is absent, the first
    // thirteen lookups succeed, the fourteenth breaks out, and getResourceName gives a name of the
    // form package:id/rv_search_suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing id is reported; tabLayout and the ids after it are not checked once
    // a lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
