/*
 * Holds typed references to the nine required child views of the subscription list layout, found
 * once by bind so callers avoid repeated lookups. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the result to bind. bind looks up each id in a fixed
 * order and either returns a fully filled binding or throws, naming the first view it could not
 * find.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.recyclerview.GridRecyclerView;

public final class FragmentSubscriptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlExoplayerParent;

  @NonNull
  public final LinearLayout rlToolbarMain;

  @NonNull
  public final GridRecyclerView rvSubsDetails;

  @NonNull
  public final RecyclerView rvSubscriptionName;

  @NonNull
  public final TypefacedTextViewBold tvContinue;

  @NonNull
  public final TypefacedTextViewSemiBold tvSubDesc;

  @NonNull
  public final TypefacedTextViewSemiBold tvSubscriptionName;

  @NonNull
  public final TypefacedTextViewSemiBold tvTitle;

  /**
   * Private so that instances are created only by bind, after every argument has been checked for
   * null.
   */
  private FragmentSubscriptionListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlExoplayerParent, @NonNull LinearLayout rlToolbarMain,
      @NonNull GridRecyclerView rvSubsDetails, @NonNull RecyclerView rvSubscriptionName,
      @NonNull TypefacedTextViewBold tvContinue, @NonNull TypefacedTextViewSemiBold tvSubDesc,
      @NonNull TypefacedTextViewSemiBold tvSubscriptionName,
      @NonNull TypefacedTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlExoplayerParent = rlExoplayerParent;
    this.rlToolbarMain = rlToolbarMain;
    this.rvSubsDetails = rvSubsDetails;
    this.rvSubscriptionName = rvSubscriptionName;
    this.tvContinue = tvContinue;
    this.tvSubDesc = tvSubDesc;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into LayoutParams and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done once by addView below, so attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that when a lookup fails the message below names
    // exactly that view.
    int id;
    // Checks run top to bottom and stop at the first absent view. If tv_continue is missing, for
    // example, the five earlier lookups succeed, id is left as R.id.tv_continue, and control jumps
    // past the return to the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_exoplayer_parent;
      RelativeLayout rlExoplayerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlExoplayerParent == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_main;
      LinearLayout rlToolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarMain == null) {
        break missingId;
      }

      id = R.id.rv_subs_details;
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // a GridRecyclerView fails here with ClassCastException rather than at the null check.
      GridRecyclerView rvSubsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsDetails == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionName;
      RecyclerView rvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TypefacedTextViewBold tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      TypefacedTextViewSemiBold tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscriptionName;
      TypefacedTextViewSemiBold tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypefacedTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind also requires the passed view itself to be
      // one.
      return new FragmentSubscriptionListBinding((RelativeLayout) rootView, ivBack,
          rlExoplayerParent, rlToolbarMain, rvSubsDetails, rvSubscriptionName, tvContinue,
          tvSubDesc, tvSubscriptionName, tvTitle);
    }
    // Turns the id into its full resource name for the message, for example
    // "com.galvitix.android:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so a layout that lacks a
    // required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
