/*
 * Wraps the toolbar_videoplayer layout, a LinearLayout root holding two ImageViews and a
 * FrameLayout, in a binding with typed fields. inflate builds the tree and bind verifies the three
 * children one after another. The root is cast only after all three checks pass. A child absent at
 * bind time is reported through a NullPointerException carrying its resource name, and no binding
 * is returned.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class ToolbarVideoplayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView ivLogoText;

    @NonNull
    public final FrameLayout rlLogo;

    private ToolbarVideoplayerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icBack,
            @NonNull ImageView ivLogoText,
            @NonNull FrameLayout rlLogo
    ) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.ivLogoText = ivLogoText;
        this.rlLogo = rlLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root is built without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarVideoplayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so that the returned view is the layout root; if requested, it is
        // added to the parent on the next step.
        final View root = inflater.inflate(R.layout.toolbar_videoplayer, parent, false);
        // attachToParent true is valid only with a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings( "ConstantConditions" )
    @NonNull
    public static ToolbarVideoplayerBinding bind(@NonNull View view) {
        // Set before each lookup so that, on failure, it still holds the ID the error message
        // should name.
        int id;

        // Children are checked in the order ic_back, iv_logo_text, rl_logo; the first missing one
        // ends the block, and later IDs are never looked up.
        missingId: {
            id = R.id.ic_back;
            final ImageView icBack = ViewBindings.findChildViewById(view, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.iv_logo_text;
            final ImageView ivLogoText = ViewBindings.findChildViewById(view, id);
            if (ivLogoText == null) {
                break missingId;
            }

            id = R.id.rl_logo;
            // This lookup expects a FrameLayout, whereas the toolbar_about and toolbar_title
            // bindings look up rl_logo as a LinearLayout.
            final FrameLayout rlLogo = ViewBindings.findChildViewById(view, id);
            if (rlLogo == null) {
                break missingId;
            }

            // The cast comes after all child checks pass; a non-LinearLayout root throws
            // ClassCastException rather than the missing-view error.
            final LinearLayout rootView = (LinearLayout) view;

            return new ToolbarVideoplayerBinding(
                    rootView,
                    icBack,
                    ivLogoText,
                    rlLogo
            );
        }

        // Missing ID
        final String resourceName = view.getResources().getResourceName(id);
        // The resource name gives the full package:type/entry form of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
