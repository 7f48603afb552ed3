/*
 * Inflates or attaches the item_similar_show_vertical layout and returns it as an
 * ItemSimilarShowVerticalBinding. Every overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_similar_show_vertical. Overloads without a component
 * pass DataBindingUtil's default. The class declares no view fields or variables, so only the root
 * and the ViewDataBinding lifecycle are reachable through it.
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

public abstract class ItemSimilarShowVerticalBinding extends ViewDataBinding {
  /**
   * ItemSimilarShowVerticalBindingImpl supplies 0 here because nothing in the layout is observed.
   */
  protected ItemSimilarShowVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSimilarShowVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimilarShowVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; when false, root is consulted
    // only for layout params.
    return ViewDataBinding.<ItemSimilarShowVerticalBinding>inflateInternal(inflater, R.layout.item_similar_show_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimilarShowVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimilarShowVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<ItemSimilarShowVerticalBinding>inflateInternal(inflater, R.layout.item_similar_show_vertical, null, false, component);
  }

  public static ItemSimilarShowVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimilarShowVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_similar_show_vertical; otherwise the resolved
    // binding is another class and the cast fails.
    return (ItemSimilarShowVerticalBinding)bind(component, view, R.layout.item_similar_show_vertical);
  }
}
