/*
 * Binds the dialog_adaptor layout, a RelativeLayout root holding one RecyclerView exposed as
 * doalogueAdapter. inflate passes the inflated view to bind, which either wraps the root and the
 * list or throws naming the missing id.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;

public final class DialogAdaptorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView doalogueAdapter;

  private DialogAdaptorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView doalogueAdapter) {
    this.rootView = rootView;
    this.doalogueAdapter = doalogueAdapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdaptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdaptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_adaptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdaptorBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // With one lookup in the block, reaching the throw below always means doalogue_adapter was not
    // found.
    missingId: {
      id = R.id.doalogue_adapter;
      RecyclerView doalogueAdapter = ViewBindings.findChildViewById(rootView, id);
      if (doalogueAdapter == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogAdaptorBinding((RelativeLayout) rootView, doalogueAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
