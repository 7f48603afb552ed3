/*
 * Gives callers two ways to get a binding for the fragment_show_meta_details layout: inflate a new
 * view tree, or bind to a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind with that same layout id, and the shorter
 * overloads fill in DataBindingUtil's default component.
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
 * Declares no view fields, so code holding this type reaches child views only through getRoot().
 */
public abstract class FragmentShowMetaDetailsBinding extends ViewDataBinding {
  protected FragmentShowMetaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentShowMetaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowMetaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params for the inflated
    // top view without the tree being added to it.
    return ViewDataBinding.<FragmentShowMetaDetailsBinding>inflateInternal(inflater, R.layout.fragment_show_meta_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowMetaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowMetaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<FragmentShowMetaDetailsBinding>inflateInternal(inflater, R.layout.fragment_show_meta_details, null, false, component);
  }

  public static FragmentShowMetaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowMetaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this binding type.
    return (FragmentShowMetaDetailsBinding)bind(component, view, R.layout.fragment_show_meta_details);
  }
}
