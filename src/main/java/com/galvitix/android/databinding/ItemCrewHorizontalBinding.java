/*
 * Gives a binding for the item_crew_horizontal layout, either by inflating it with a
 * LayoutInflater or by binding a view that already exists. Overloads without a component fetch
 * DataBindingUtil's default one and delegate, so every route reaches inflateInternal or the
 * inherited bind with the same layout id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;

/**
 * Holds no view fields of its own; child views are reached through getRoot().
 */
public abstract class ItemCrewHorizontalBinding extends ViewDataBinding {
  protected ItemCrewHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCrewHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCrewHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still gives the inflated top view its layout
    // params.
    return ViewDataBinding.<ItemCrewHorizontalBinding>inflateInternal(inflater, R.layout.item_crew_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCrewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCrewHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCrewHorizontalBinding>inflateInternal(inflater, R.layout.item_crew_horizontal, null, false, component);
  }

  public static ItemCrewHorizontalBinding bind(@NonNull View view) {
    // Binds an existing view in place instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCrewHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCrewHorizontalBinding)bind(component, view, R.layout.item_crew_horizontal);
  }
}
