/*
 * Data-binding class for the dialog_schedule_details layout. The static inflate and bind overloads
 * differ only in whether a parent and a binding component are passed; those without a component
 * fall back to DataBindingUtil's default one. Every path ends in ViewDataBinding, which inflates
 * or looks up the view and returns the concrete binding for this layout. The class declares no
 * view fields, so callers reach the views only through the root.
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

public abstract class DialogScheduleDetailsBinding extends ViewDataBinding {
  protected DialogScheduleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may still supply the
    // layout parameters when it is not.
    return ViewDataBinding.<DialogScheduleDetailsBinding>inflateInternal(inflater, R.layout.dialog_schedule_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogScheduleDetailsBinding>inflateInternal(inflater, R.layout.dialog_schedule_details, null, false, component);
  }

  public static DialogScheduleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScheduleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // dialog_schedule_details.
    return (DialogScheduleDetailsBinding)bind(component, view, R.layout.dialog_schedule_details);
  }
}
