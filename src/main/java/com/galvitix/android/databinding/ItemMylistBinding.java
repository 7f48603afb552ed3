/*
 * Inflates or attaches the item_mylist layout and returns it as an ItemMylistBinding. Each inflate
 * and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_mylist. DataBindingUtil's default component fills in when none is passed. No view
 * fields or variables are exposed; callers work with the root through ViewDataBinding.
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

public abstract class ItemMylistBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass; ItemMylistBindingImpl passes 0.
   */
  protected ItemMylistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ItemMylistBinding>inflateInternal(inflater, R.layout.item_mylist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<ItemMylistBinding>inflateInternal(inflater, R.layout.item_mylist, null, false, component);
  }

  public static ItemMylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to belong to item_mylist; a view from another layout resolves to
    // a different binding class.
    return (ItemMylistBinding)bind(component, view, R.layout.item_mylist);
  }
}
