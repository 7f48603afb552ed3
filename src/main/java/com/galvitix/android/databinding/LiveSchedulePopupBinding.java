/*
 * Binds the live schedule popup layout, a card showing an item logo, title and time plus a
 * reminder row with a switch and label. inflate creates the view tree, and bind resolves each of
 * the six required children by id. bind fails fast with the missing id's resource name, so the
 * public fields are never null once construction succeeds.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewRegular;

public final class LiveSchedulePopupBinding implements ViewBinding {
  /**
   * The popup root is a CardView, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final RelativeLayout llReminder;

  @NonNull
  public final SwitchButton sbReminder;

  @NonNull
  public final TypefacedTextViewRegular tvItemTime;

  @NonNull
  public final TypefacedTextViewRegular tvItemTitle;

  @NonNull
  public final TypefacedTextViewBold tvRemindMeLabel;

  private LiveSchedulePopupBinding(@NonNull CardView rootView, @NonNull ImageView ivItemLogo,
      @NonNull RelativeLayout llReminder, @NonNull SwitchButton sbReminder,
      @NonNull TypefacedTextViewRegular tvItemTime, @NonNull TypefacedTextViewRegular tvItemTitle,
      @NonNull TypefacedTextViewBold tvRemindMeLabel) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
    this.llReminder = llReminder;
    this.sbReminder = sbReminder;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
    this.tvRemindMeLabel = tvRemindMeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSchedulePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSchedulePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the card itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.live_schedule_popup, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSchedulePopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if sb_reminder is
    // absent, the logo and reminder row are found, id is left at sb_reminder and control breaks to
    // the throw, so the two text views and the label are never searched.
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.ll_reminder;
      RelativeLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.sb_reminder;
      // The view's type is fixed only by the declared local, so a view of another class under this
      // id fails with a ClassCastException rather than a null.
      SwitchButton sbReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbReminder == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TypefacedTextViewRegular tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TypefacedTextViewRegular tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_me_label;
      TypefacedTextViewBold tvRemindMeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMeLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView.
      return new LiveSchedulePopupBinding((CardView) rootView, ivItemLogo, llReminder, sbReminder,
          tvItemTime, tvItemTitle, tvRemindMeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers of bind and
    // inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
