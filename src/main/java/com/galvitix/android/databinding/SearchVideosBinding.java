/*
 * Binds the search_videos layout, a ConstraintLayout root with one GridRecyclerView child, to
 * typed fields. inflate builds the tree and bind checks that the single required child is present
 * before casting the root. If the child is absent, bind throws a NullPointerException naming its
 * resource ID instead of returning a binding.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class SearchVideosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GridRecyclerView rvSearchResultvideos;

    private SearchVideosBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GridRecyclerView rvSearchResultvideos
    ) {
        this.rootView = rootView;
        this.rvSearchResultvideos = rvSearchResultvideos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchVideosBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always passes false for attachment so that the returned view is the layout's root; when
        // the caller asks for attachment, the root is added to the parent below.
        final View root = inflater.inflate(R.layout.search_videos, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings( "ConstantConditions" )
    @NonNull
    public static SearchVideosBinding bind(@NonNull View view) {
        // Kept outside the labeled block so that the error path can read which ID failed.
        int id;

        // There is only one lookup, so a break here always means rv_search_resultvideos was not
        // found.
        missingId: {
            id = R.id.rv_search_resultvideos;
            final GridRecyclerView rvSearchResultvideos = ViewBindings.findChildViewById(view, id);
            if (rvSearchResultvideos == null) {
                break missingId;
            }

            // The cast is reached only after the child is found; a root of another type fails here
            // with ClassCastException.
            final ConstraintLayout rootView = (ConstraintLayout) view;

            return new SearchVideosBinding(
                    rootView,
                    rvSearchResultvideos
            );
        }

        // Missing ID
        final String resourceName = view.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
