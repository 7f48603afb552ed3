/*
 * View binding for fragment_explore_tab_shows. It holds the root RelativeLayout, the no-result
 * panel and the search result grid. inflate always inflates without attaching and adds the root to
 * the parent itself when asked. bind looks up each required child by id; a missing child stops the
 * lookup at that id and throws a NullPointerException naming the resource, so dropping or renaming
 * one of these ids fails at bind time.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentExploreTabShowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoResultFound;

  @NonNull
  public final GridRecyclerView rvSearchResultShow;

  private FragmentExploreTabShowsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNoResultFound, @NonNull GridRecyclerView rvSearchResultShow) {
    this.rootView = rootView;
    this.llNoResultFound = llNoResultFound;
    this.rvSearchResultShow = rvSearchResultShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreTabShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreTabShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the inflated root as bind's input;
    // with attach set to true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_explore_tab_shows, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreTabShowsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.ll_no_result_found;
      LinearLayout llNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoResultFound == null) {
        break missingId;
      }

      id = R.id.rv_search_result_show;
      GridRecyclerView rvSearchResultShow = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultShow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentExploreTabShowsBinding((RelativeLayout) rootView, llNoResultFound, rvSearchResultShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
