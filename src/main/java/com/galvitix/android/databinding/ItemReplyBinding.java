/*
 * Binds the item_reply layout, whose LinearLayout root holds a reply's text, time, like button,
 * like count, round profile image and name. The inflate overloads create the view tree, add it to
 * the parent only when attachToParent is true, and pass it to bind. bind looks up six children by
 * id in a set order and reuses the root as rootElement. It builds the holder only once every child
 * is found; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextViewRegular commentText;

  @NonNull
  public final TypefacedTextViewLight commentTime;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TypefacedTextViewLight likesCount;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * rootElement is the same LinearLayout object as the private root that getRoot returns, not a
   * separate child.
   */
  @NonNull
  public final LinearLayout rootElement;

  @NonNull
  public final TypefacedTextViewBold tvName;

  private ItemReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextViewRegular commentText,
      @NonNull TypefacedTextViewLight commentTime, @NonNull ImageView likeButton,
      @NonNull TypefacedTextViewLight likesCount, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout rootElement, @NonNull TypefacedTextViewBold tvName) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.likeButton = likeButton;
    this.likesCount = likesCount;
    this.profileImage = profileImage;
    this.rootElement = rootElement;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself, so root is the LinearLayout that bind casts. Adding
    // it afterwards with addView keeps that return value while still honouring attachToParent.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in field order and id is overwritten before each one, so a break reports the
    // failing id. Views found before the failure are discarded.
    missingId: {
      id = R.id.commentText;
      TypefacedTextViewRegular commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentTime;
      TypefacedTextViewLight commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likesCount;
      TypefacedTextViewLight likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step can never break out. A root that is not
      // a LinearLayout throws ClassCastException instead.
      LinearLayout rootElement = (LinearLayout) rootView;

      id = R.id.tv_name;
      TypefacedTextViewBold tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemReplyBinding((LinearLayout) rootView, commentText, commentTime, likeButton,
          likesCount, profileImage, rootElement, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
