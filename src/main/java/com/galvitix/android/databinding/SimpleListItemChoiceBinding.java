/*
 * Binds simple_list_item_choice, a layout whose root view is itself a CheckedTextView, so the
 * binding has no child lookups and no missing-ID error path. inflate builds the view and bind
 * wraps it, storing the same object both as the root and as text1.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvitix.android.R;

import java.util.Objects;

public final class SimpleListItemChoiceBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView text1;

    private SimpleListItemChoiceBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListItemChoiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is always false here so that the returned view is the CheckedTextView itself,
        // not the parent.
        final View root = inflater.inflate(R.layout.simple_list_item_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings( "ConstantConditions" )
    @NonNull
    public static SimpleListItemChoiceBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView" before the cast below is attempted.
        Objects.requireNonNull(view, "rootView");

        // The root is the only view in the layout, so it is cast directly rather than found by ID;
        // a root of another type throws ClassCastException.
        final CheckedTextView text1 = (CheckedTextView) view;

        // The same instance is passed twice, so getRoot() and text1 always refer to one view.
        return new SimpleListItemChoiceBinding(text1, text1);
    }
}
