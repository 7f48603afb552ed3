/*
 * Gives typed access to the toolbar_about layout: a LinearLayout root with a back ImageView, a
 * LinearLayout and a semibold text view. inflate builds the tree and bind looks up the three
 * children in order. The root is cast and the binding is created only after every lookup succeeds.
 * The first absent child ends the lookups and is reported by its resource name in a
 * NullPointerException, so a binding either holds all its views or does not exist.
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

public final class ToolbarAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout rlLogo;

    @NonNull
    public final TypefacedTextViewSemiBold tvTitle;

    private ToolbarAboutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout rlLogo,
            @NonNull TypefacedTextViewSemiBold tvTitle
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlLogo = rlLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarAboutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates unattached so that the return value is the layout's root, whatever
        // attachToParent says.
        final View root = inflater.inflate(R.layout.toolbar_about, parent, false);
        // addView is called on parent directly, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings( "ConstantConditions" )
    @NonNull
    public static ToolbarAboutBinding bind(@NonNull View view) {
        // Outlives the labeled block so that the error path below knows which lookup failed.
        int id;

        // Lookups stop at the first miss; if iv_back is found but rl_logo is not, id holds
        // R.id.rl_logo when the block is left and tv_title is never searched.
        missingId: {
            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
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

            // The cast happens only after all three children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            final LinearLayout rootView = (LinearLayout) view;

            return new ToolbarAboutBinding(
                    rootView,
                    ivBack,
                    rlLogo,
                    tvTitle
            );
        }

        // Missing ID
        final String resourceName = view.getResources().getResourceName(id);
        // getResourceName turns the failed ID into a package:type/entry name, so the message names
        // the view to look for in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
