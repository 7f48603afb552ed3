/*
 * Binds the toolbar_title layout to typed fields: a LinearLayout root holding two ImageViews, a
 * LinearLayout and a semibold text view. inflate builds the tree from the layout resource and
 * passes the root to bind. bind looks up the four children in a fixed order and breaks out at the
 * first one absent. It casts the root only after all four are found, and a missing child is
 * reported by its resource name instead of producing a binding.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final LinearLayout rlLogo;

    @NonNull
    public final TypefacedTextViewSemiBold tvTitle;

    private ToolbarTitleBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivSort,
            @NonNull LinearLayout rlLogo,
            @NonNull TypefacedTextViewSemiBold tvTitle
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSort = ivSort;
        this.rlLogo = rlLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is always false here so that inflate returns the layout's root; the optional
        // add to the parent follows separately.
        final View root = inflater.inflate(R.layout.toolbar_title, parent, false);
        // A caller passing true must also pass a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings( "ConstantConditions" )
    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View view) {
        // Keeps the ID of the current lookup so that a break can report exactly which view was
        // missing.
        int id;

        // There are four checks in sequence; when several views are absent, the earliest in this
        // order is the one named, for example iv_back ahead of iv_sort.
        missingId: {
            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            final ImageView ivSort = ViewBindings.findChildViewById(view, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.rl_logo;
            final LinearLayout rlLogo = ViewBindings.findChildViewById(view, id);
            if (rlLogo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TypefacedTextViewSemiBold tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast is reached only when all four lookups succeed; a root of another type
            // throws ClassCastException here.
            final LinearLayout rootView = (LinearLayout) view;

            return new ToolbarTitleBinding(
                    rootView,
                    ivBack,
                    ivSort,
                    rlLogo,
                    tvTitle
            );
        }

        // Missing ID
        final String resourceName = view.getResources().getResourceName(id);
        // The thrown message ends with the failed ID's entry name, for example id/iv_sort when
        // only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
