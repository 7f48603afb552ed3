/*
 * Wraps the program_custom_item layout so callers reach its three child views and its
 * CustomLinearLayout root through typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID and stops
 * at the first one absent, reporting it by resource name; only then does it cast the root. A
 * binding is created only after every lookup has succeeded, so each field is set once and is never
 * null.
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
import com.galvitix.android.ui.multiple_live_channel.customviews.CustomLinearLayout;

public final class ProgramCustomItemBinding implements ViewBinding {
    @NonNull
    private final CustomLinearLayout rootView;

    @NonNull
    public final LinearLayout llLiveProgram;

    @NonNull
    public final TextView programDescription;

    @NonNull
    public final TextView programTitle;

    private ProgramCustomItemBinding(
            @NonNull CustomLinearLayout rootView,
            @NonNull LinearLayout llLiveProgram,
            @NonNull TextView programDescription,
            @NonNull TextView programTitle
    ) {
        this.rootView = rootView;
        this.llLiveProgram = llLiveProgram;
        this.programDescription = programDescription;
        this.programTitle = programTitle;
    }

    @Override
    @NonNull
    public CustomLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to resolve the root's layout parameters
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramCustomItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; attaching, when asked for, is done separately below.
        final View root = inflater.inflate(R.layout.program_custom_item, parent, false);
        // A caller passing true must also pass a parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings( "ConstantConditions" )
    @NonNull
    public static ProgramCustomItemBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the error message then names.
        int id;

        // The lookups run in layout order and each miss breaks out at once, so only the first
        // absent view is reported; if ll_live_program is found but program_description is not, id
        // holds R.id.program_description at the break.
        missingId: {
            id = R.id.ll_live_program;
            final LinearLayout llLiveProgram = ViewBindings.findChildViewById(view, id);
            if (llLiveProgram == null) {
                break missingId;
            }

            id = R.id.program_description;
            final TextView programDescription = ViewBindings.findChildViewById(view, id);
            if (programDescription == null) {
                break missingId;
            }

            id = R.id.program_title;
            final TextView programTitle = ViewBindings.findChildViewById(view, id);
            if (programTitle == null) {
                break missingId;
            }

            // The cast comes after all child lookups, so a root of another type fails here with
            // ClassCastException rather than the missing-view error below.
            final CustomLinearLayout rootView = (CustomLinearLayout) view;

            return new ProgramCustomItemBinding(
                    rootView,
                    llLiveProgram,
                    programDescription,
                    programTitle
            );
        }

        // Missing ID
        final String resourceName = view.getResources().getResourceName(id);
        // The message carries the full resource name in package:type/entry form, for example one
        // ending in id/program_title.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
