/*
 * Binds R.layout.comments_item, rooted in a LinearLayout, to eight required children: text views
 * in regular, light and bold typefaces, an ImageView, and a CircleImageView from the de.hdodenhof
 * library. The inflate overloads create the tree, attach it only when attachToParent is true, and
 * hand the root to bind. bind can also be called alone on a view that was already inflated from
 * this layout, to recover its children. Lookups stop at the first id not found, and bind then
 * throws instead of building a partly filled binding.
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

public final class CommentsItemBinding implements ViewBinding {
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

  /**
   * The layout must declare a CircleImageView at profile_image; a plain ImageView there would make
   * the typed assignment throw ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TypefacedTextViewLight replyButton;

  @NonNull
  public final TypefacedTextViewBold tvName;

  @NonNull
  public final TypefacedTextViewLight tvReplycount;

  /**
   * Private; reachable only through bind, so each argument comes from a successful lookup.
   */
  private CommentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextViewRegular commentText, @NonNull TypefacedTextViewLight commentTime,
      @NonNull ImageView likeButton, @NonNull TypefacedTextViewLight likesCount,
      @NonNull CircleImageView profileImage, @NonNull TypefacedTextViewLight replyButton,
      @NonNull TypefacedTextViewBold tvName, @NonNull TypefacedTextViewLight tvReplycount) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.likeButton = likeButton;
    this.likesCount = likesCount;
    this.profileImage = profileImage;
    this.replyButton = replyButton;
    this.tvName = tvName;
    this.tvReplycount = tvReplycount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the row root even when a parent is given;
    // the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.comments_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // These ids mix camelCase (commentText, likeButton) and snake_case (profile_image, tv_name).
      // Each R.id reference must match the layout exactly, so renaming an id there means changing
      // it here too.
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

      id = R.id.replyButton;
      TypefacedTextViewLight replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TypefacedTextViewBold tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_replycount;
      TypefacedTextViewLight tvReplycount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplycount == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; reaching it means all eight lookups succeeded.
      return new CommentsItemBinding((LinearLayout) rootView, commentText, commentTime, likeButton,
          likesCount, profileImage, replyButton, tvName, tvReplycount);
    }
    // Builds the exception text from the last id tried, which is the first one missing in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
