/*
 * Gives typed access to the search_shows layout, whose LinearLayout root holds a GridRecyclerView
 * and a TextView. inflate builds the tree from the layout resource, and bind checks the two
 * children in turn before casting the root and creating the binding. If either child is absent, no
 * binding is created and a NullPointerException names the missing ID.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class SearchShowsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridRecyclerView rvSearchResultshows;

    @NonNull
    public final TextView textw;

    private SearchShowsBinding(
            @NonNull LinearLayout rootView,
            @NonNull GridRecyclerView rvSearchResultshows,
            @NonNull TextView textw
    ) {
        this.rootView = rootView;
        this.rvSearchResultshows = rvSearchResultshows;
        this.textw = textw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchShowsBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attach is false, so the returned root has no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchShowsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument is always false so that inflate returns the inflated root; attaching
        // is handled just below.
        final View root = inflater.inflate(R.layout.search_shows, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings( "ConstantConditions" )
    @NonNull
    public static SearchShowsBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;

        // The grid is looked up first, so when both children are absent the error names
        // rv_search_resultshows.
        missingId: {
            id = R.id.rv_search_resultshows;
            final GridRecyclerView rvSearchResultshows = ViewBindings.findChildViewById(view, id);
            if (rvSearchResultshows == null) {
                break missingId;
            }

            id = R.id.textw;
            final TextView textw = ViewBindings.findChildViewById(view, id);
            if (textw == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            final LinearLayout rootView = (LinearLayout) view;

            return new SearchShowsBinding(
                    rootView,
                    rvSearchResultshows,
                    textw
            );
        }

        // Missing ID
        final String resourceName = view.getResources().getResourceName(id);
        // Reached only by a break from the block above, when id holds the failed lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
