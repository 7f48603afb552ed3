/*
 * Declares the typed holder for the season_list_bottom_sheet data-binding layout, which exposes
 * one RecyclerView field. The class is abstract, so instances come from
 * ViewDataBinding.inflateInternal or bind, which look up the concrete binding for the layout ID
 * and return it. Every overload without a component argument forwards to one with
 * DataBindingUtil.getDefaultComponent(). The overloads that take an explicit component are
 * deprecated.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitix.android.R;

public abstract class SeasonListBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bottomSheetRecyclerView;

    /**
     * The component, root and local field count are passed through to ViewDataBinding unchanged;
     * only the RecyclerView is stored here.
     */
    protected SeasonListBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView bottomSheetRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    }

    @NonNull
    public static SeasonListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeasonListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it through DataBindingUtil, honouring root
        // and attachToRoot as LayoutInflater does.
        return ViewDataBinding.<SeasonListBottomSheetBinding>inflateInternal(inflater, R.layout.season_list_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static SeasonListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeasonListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the root has no parent-derived
        // layout parameters.
        return ViewDataBinding.<SeasonListBottomSheetBinding>inflateInternal(inflater, R.layout.season_list_bottom_sheet, null, false, component);
    }
    public static SeasonListBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SeasonListBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base type; it resolves the
        // concrete class from the layout ID passed here.
        return (SeasonListBottomSheetBinding)bind(component, view, R.layout.season_list_bottom_sheet);
    }
}
