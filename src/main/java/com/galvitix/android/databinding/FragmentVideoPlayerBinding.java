/*
 * Exposes the views of the fragment_video_player layout as typed, final fields, and provides
 * static factories that inflate that layout or bind an existing view tree to it. The inflate and
 * bind forms without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated Object-typed forms. Those forms call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_video_player. The protected constructor only stores what a concrete subclass
 * passes in. One member, commentsSwitchTab, is itself a binding rather than a view, so the views
 * inside it are reached through that object.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewRegular;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;
import com.galvitix.android.recyclerview.GridRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.gujun.android.taggroup.TagGroup;

public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCommentSection;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final LinearLayout commentEdit;

  /**
   * A plain EditText for input. Its getText() returns an Editable, so convert it with toString()
   * before comparing or sending it.
   */
  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TypefacedTextViewRegular commentText;

  @NonNull
  public final TypefacedTextViewLight commentTime;

  /**
   * A nested binding of type CustomTabCommentsSwitchBinding, not a View. Reach the views inside it
   * through that object's own fields rather than through this class.
   */
  @NonNull
  public final CustomTabCommentsSwitchBinding commentsSwitchTab;

  /**
   * A Media3 PlayerView. It renders whatever Player is attached with setPlayer, and nothing in
   * this class creates or attaches one.
   */
  @NonNull
  public final PlayerView exoPlayerViewVideo;

  @NonNull
  public final FrameLayout flTagClick;

  @NonNull
  public final ImageView ivArrowDropdown;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library. It draws its image cropped
   * to a circle.
   */
  @NonNull
  public final CircleImageView ivChannelImage;

  @NonNull
  public final ImageView ivDropdown;

  /**
   * A CheckBox despite its iv prefix. Its on/off state lives in isChecked and setChecked, and a
   * click toggles that state.
   */
  @NonNull
  public final CheckBox ivHeart;

  @NonNull
  public final ImageView ivUpNextVideoImage;

  @NonNull
  public final LinearLayout llDropArrow;

  @NonNull
  public final LinearLayout llFilesPdf;

  @NonNull
  public final LinearLayout llPopularVideos;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llVideoActions;

  /**
   * An androidx MediaRouteButton. It offers routes only after a route selector is set on it, which
   * this class does not do.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final Button postButton;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CircleImageView profileImageUser;

  @NonNull
  public final RelativeLayout rlCastCrew;

  @NonNull
  public final RelativeLayout rlChannelTitle;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final RelativeLayout rlExoplayerParent;

  @NonNull
  public final RelativeLayout rlFileList;

  @NonNull
  public final RelativeLayout rlReply;

  /**
   * Declared as LinearLayout, unlike the other rl-prefixed fields, which are RelativeLayout.
   * Layout-params code must use this type.
   */
  @NonNull
  public final LinearLayout rlToolbarMain;

  @NonNull
  public final RelativeLayout rlUpNextVideoPlay;

  @NonNull
  public final RelativeLayout rlVideoDesc;

  @NonNull
  public final RelativeLayout rlVideoDetails;

  @NonNull
  public final RelativeLayout rlVideoGrid;

  @NonNull
  public final RelativeLayout rlVideoMetadata;

  @NonNull
  public final LinearLayout rootComment;

  @NonNull
  public final RecyclerView rvCastCrew;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvCrew;

  @NonNull
  public final RecyclerView rvFilesPdf;

  /**
   * Declared as the app's GridRecyclerView, while the other five lists are plain RecyclerView.
   * This means its own methods are available without a cast.
   */
  @NonNull
  public final GridRecyclerView rvMoreVideos;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * TagGroup comes from the third-party taggroup library, so its API is that library's rather than
   * a platform view's.
   */
  @NonNull
  public final TagGroup tagClick;

  @NonNull
  public final TypefacedTextViewBold tvCastCrew;

  @NonNull
  public final TypefacedTextViewSemiBold tvChannelTitle;

  @NonNull
  public final TypefacedTextViewBold tvComments;

  @NonNull
  public final TypefacedTextViewRegular tvCount;

  @NonNull
  public final TypefacedTextViewBold tvCrew;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsg;

  @NonNull
  public final TypefacedTextViewRegular tvErrormsgFile;

  @NonNull
  public final TypefacedTextViewRegular tvFiles;

  @NonNull
  public final TypefacedTextViewRegular tvMoreVideos;

  @NonNull
  public final TypefacedTextViewBold tvName;

  @NonNull
  public final TypefacedTextViewBold tvReply;

  @NonNull
  public final TypefacedTextViewLight tvReplycount;

  @NonNull
  public final TypefacedTextViewRegular tvSubCount;

  @NonNull
  public final TypefacedTextViewBold tvTags;

  /**
   * A plain TextView, as is tvUpNextVideoTitle. Most of the other text fields use the Typefaced
   * text view subclasses.
   */
  @NonNull
  public final TextView tvUpNext;

  @NonNull
  public final TextView tvUpNextVideoTitle;

  @NonNull
  public final TypefacedTextViewRegular tvVideoDesc;

  @NonNull
  public final TypefacedTextViewRegular tvVideoDetails;

  @NonNull
  public final TypefacedTextViewSemiBold tvVideoName;

  @NonNull
  public final TypefacedTextViewSemiBold tvVideoTitle;

  @NonNull
  public final View vwTop;

  /**
   * Only stores its arguments, and the subclass must pass them in exactly this order. Many
   * neighbours share a type, such as the eleven RelativeLayout and five RecyclerView parameters,
   * so swapping two would still compile but point fields at the wrong views. Adding a view to the
   * layout means adding a parameter here and an argument at the matching position in the subclass.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCommentSection, ImageView btClose, LinearLayout commentEdit,
      EditText commentEditText, TypefacedTextViewRegular commentText,
      TypefacedTextViewLight commentTime, CustomTabCommentsSwitchBinding commentsSwitchTab,
      PlayerView exoPlayerViewVideo, FrameLayout flTagClick, ImageView ivArrowDropdown,
      CircleImageView ivChannelImage, ImageView ivDropdown, CheckBox ivHeart,
      ImageView ivUpNextVideoImage, LinearLayout llDropArrow, LinearLayout llFilesPdf,
      LinearLayout llPopularVideos, LinearLayout llSwitch, LinearLayout llVideoActions,
      MediaRouteButton mediaRouteButton, Button postButton, CircleImageView profileImage,
      CircleImageView profileImageUser, RelativeLayout rlCastCrew, RelativeLayout rlChannelTitle,
      RelativeLayout rlComments, RelativeLayout rlExoplayerParent, RelativeLayout rlFileList,
      RelativeLayout rlReply, LinearLayout rlToolbarMain, RelativeLayout rlUpNextVideoPlay,
      RelativeLayout rlVideoDesc, RelativeLayout rlVideoDetails, RelativeLayout rlVideoGrid,
      RelativeLayout rlVideoMetadata, LinearLayout rootComment, RecyclerView rvCastCrew,
      RecyclerView rvComments, RecyclerView rvCrew, RecyclerView rvFilesPdf,
      GridRecyclerView rvMoreVideos, RecyclerView rvReply, NestedScrollView scrollView,
      TagGroup tagClick, TypefacedTextViewBold tvCastCrew,
      TypefacedTextViewSemiBold tvChannelTitle, TypefacedTextViewBold tvComments,
      TypefacedTextViewRegular tvCount, TypefacedTextViewBold tvCrew,
      TypefacedTextViewRegular tvErrormsg, TypefacedTextViewRegular tvErrormsgFile,
      TypefacedTextViewRegular tvFiles, TypefacedTextViewRegular tvMoreVideos,
      TypefacedTextViewBold tvName, TypefacedTextViewBold tvReply,
      TypefacedTextViewLight tvReplycount, TypefacedTextViewRegular tvSubCount,
      TypefacedTextViewBold tvTags, TextView tvUpNext, TextView tvUpNextVideoTitle,
      TypefacedTextViewRegular tvVideoDesc, TypefacedTextViewRegular tvVideoDetails,
      TypefacedTextViewSemiBold tvVideoName, TypefacedTextViewSemiBold tvVideoTitle, View vwTop) {
    // The local field count goes to ViewDataBinding, which sizes its per-field observer tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCommentSection = bottomCommentSection;
    this.btClose = btClose;
    this.commentEdit = commentEdit;
    this.commentEditText = commentEditText;
    this.commentText = commentText;
    this.commentTime = commentTime;
    // Stored like the views. The nested binding is built by the subclass before this constructor
    // runs, not here.
    this.commentsSwitchTab = commentsSwitchTab;
    this.exoPlayerViewVideo = exoPlayerViewVideo;
    this.flTagClick = flTagClick;
    this.ivArrowDropdown = ivArrowDropdown;
    this.ivChannelImage = ivChannelImage;
    this.ivDropdown = ivDropdown;
    this.ivHeart = ivHeart;
    this.ivUpNextVideoImage = ivUpNextVideoImage;
    this.llDropArrow = llDropArrow;
    this.llFilesPdf = llFilesPdf;
    this.llPopularVideos = llPopularVideos;
    this.llSwitch = llSwitch;
    this.llVideoActions = llVideoActions;
    this.mediaRouteButton = mediaRouteButton;
    this.postButton = postButton;
    this.profileImage = profileImage;
    this.profileImageUser = profileImageUser;
    this.rlCastCrew = rlCastCrew;
    this.rlChannelTitle = rlChannelTitle;
    this.rlComments = rlComments;
    this.rlExoplayerParent = rlExoplayerParent;
    this.rlFileList = rlFileList;
    this.rlReply = rlReply;
    this.rlToolbarMain = rlToolbarMain;
    this.rlUpNextVideoPlay = rlUpNextVideoPlay;
    this.rlVideoDesc = rlVideoDesc;
    this.rlVideoDetails = rlVideoDetails;
    this.rlVideoGrid = rlVideoGrid;
    this.rlVideoMetadata = rlVideoMetadata;
    this.rootComment = rootComment;
    this.rvCastCrew = rvCastCrew;
    this.rvComments = rvComments;
    this.rvCrew = rvCrew;
    this.rvFilesPdf = rvFilesPdf;
    this.rvMoreVideos = rvMoreVideos;
    this.rvReply = rvReply;
    this.scrollView = scrollView;
    this.tagClick = tagClick;
    this.tvCastCrew = tvCastCrew;
    this.tvChannelTitle = tvChannelTitle;
    this.tvComments = tvComments;
    this.tvCount = tvCount;
    this.tvCrew = tvCrew;
    this.tvErrormsg = tvErrormsg;
    this.tvErrormsgFile = tvErrormsgFile;
    this.tvFiles = tvFiles;
    this.tvMoreVideos = tvMoreVideos;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvReplycount = tvReplycount;
    this.tvSubCount = tvSubCount;
    this.tvTags = tvTags;
    this.tvUpNext = tvUpNext;
    this.tvUpNextVideoTitle = tvUpNextVideoTitle;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoDetails = tvVideoDetails;
    this.tvVideoName = tvVideoName;
    this.tvVideoTitle = tvVideoTitle;
    this.vwTop = vwTop;
  }

  /**
   * Mirrors LayoutInflater.inflate: root supplies the layout parameters, and attachToRoot set to
   * true also adds the inflated tree to root.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here names R.layout.fragment_video_player. If the id changed in only one of
    // them, inflate and bind would refer to different layouts.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and the layout's root parameters are
    // not resolved against a container. The caller must add the returned root view itself, for
    // example by returning it from a fragment's onCreateView.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, instead of inflating a new copy of the layout.
   */
  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_video_player, the id passed here, so
    // that the binding found for it is of this type.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
