/*
 * Binds the video player fragment's layout by walking its view tree once into a 66-slot array and
 * passing each slot, cast to its widget type, to the superclass constructor. The static table
 * sViewsWithIds says which view id goes to which slot for slots 2 through 65. Slots 0 and 1 have
 * no entry there. No variables or observable fields take part, so the dirty-flag cycle only sets
 * and clears mDirtyFlags and never writes to a view. That cycle runs through invalidateAll,
 * requestRebind and executeBindings.
 */
package com.galvitix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding  {

    /**
     * Null means mapBindings is given no included layouts to resolve; the view in slot 2 is
     * instead bound by hand in the constructor through CustomTabCommentsSwitchBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices into the bindings array, built once when
        // the class loads and shared by every instance; for example R.id.exo_player_view_video
        // maps to 4, so the view found with that id lands in bindings[4] and the constructor casts
        // it to PlayerView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 can come back empty, which is why the constructor checks bindings[2] for null
        // before binding it.
        sViewsWithIds.put(R.id.comments_switch_tab, 2);
        sViewsWithIds.put(R.id.rl_exoplayer_parent, 3);
        sViewsWithIds.put(R.id.exo_player_view_video, 4);
        sViewsWithIds.put(R.id.rl_upNextVideo_play, 5);
        sViewsWithIds.put(R.id.iv_upNextVideo_image, 6);
        sViewsWithIds.put(R.id.tv_upNext, 7);
        sViewsWithIds.put(R.id.tv_upNextVideo_Title, 8);
        sViewsWithIds.put(R.id.ll_video_actions, 9);
        sViewsWithIds.put(R.id.tv_video_title, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.iv_heart, 12);
        sViewsWithIds.put(R.id.rl_channel_title, 13);
        sViewsWithIds.put(R.id.iv_channel_image, 14);
        sViewsWithIds.put(R.id.tv_channel_title, 15);
        sViewsWithIds.put(R.id.tv_sub_count, 16);
        sViewsWithIds.put(R.id.iv_arrow_dropdown, 17);
        sViewsWithIds.put(R.id.rl_video_details, 18);
        sViewsWithIds.put(R.id.tv_video_details, 19);
        sViewsWithIds.put(R.id.vw_top, 20);
        sViewsWithIds.put(R.id.scroll_view, 21);
        sViewsWithIds.put(R.id.rl_video_metadata, 22);
        sViewsWithIds.put(R.id.tv_video_name, 23);
        sViewsWithIds.put(R.id.ll_drop_arrow, 24);
        sViewsWithIds.put(R.id.iv_dropdown, 25);
        sViewsWithIds.put(R.id.rl_video_desc, 26);
        sViewsWithIds.put(R.id.tv_video_desc, 27);
        sViewsWithIds.put(R.id.tv_Tags, 28);
        sViewsWithIds.put(R.id.fl_tag_click, 29);
        sViewsWithIds.put(R.id.tag_click, 30);
        sViewsWithIds.put(R.id.rl_cast_crew, 31);
        sViewsWithIds.put(R.id.tv_cast_crew, 32);
        sViewsWithIds.put(R.id.rv_cast_crew, 33);
        sViewsWithIds.put(R.id.tv_crew, 34);
        sViewsWithIds.put(R.id.rv_crew, 35);
        sViewsWithIds.put(R.id.ll_popular_videos, 36);
        sViewsWithIds.put(R.id.tv_more_videos, 37);
        sViewsWithIds.put(R.id.rl_video_grid, 38);
        sViewsWithIds.put(R.id.tv_errormsg, 39);
        sViewsWithIds.put(R.id.rv_more_videos, 40);
        sViewsWithIds.put(R.id.ll_files_pdf, 41);
        sViewsWithIds.put(R.id.tv_files, 42);
        sViewsWithIds.put(R.id.rl_file_list, 43);
        sViewsWithIds.put(R.id.tv_errormsg_file, 44);
        sViewsWithIds.put(R.id.rv_files_pdf, 45);
        sViewsWithIds.put(R.id.rl_comments, 46);
        sViewsWithIds.put(R.id.tv_comments, 47);
        sViewsWithIds.put(R.id.rv_comments, 48);
        sViewsWithIds.put(R.id.rl_reply, 49);
        sViewsWithIds.put(R.id.tv_reply, 50);
        sViewsWithIds.put(R.id.bt_close, 51);
        sViewsWithIds.put(R.id.root_comment, 52);
        sViewsWithIds.put(R.id.profile_image, 53);
        sViewsWithIds.put(R.id.tv_name, 54);
        sViewsWithIds.put(R.id.commentText, 55);
        sViewsWithIds.put(R.id.commentTime, 56);
        sViewsWithIds.put(R.id.tv_replycount, 57);
        sViewsWithIds.put(R.id.rv_Reply, 58);
        sViewsWithIds.put(R.id.bottom_comment_section, 59);
        sViewsWithIds.put(R.id.commentEdit, 60);
        sViewsWithIds.put(R.id.profile_image_user, 61);
        sViewsWithIds.put(R.id.commentEditText, 62);
        sViewsWithIds.put(R.id.postButton, 63);
        sViewsWithIds.put(R.id.rl_toolbar_main, 64);
        // Slot 65 is the highest index in the table, which is why mapBindings is asked for an
        // array of 66; adding a view at slot 66 would need that size raised too.
        sViewsWithIds.put(R.id.media_route_button, 65);
    }
    /**
     * The root from slot 0 is kept here because the superclass constructor arguments do not
     * include it.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings fills the 66-slot array from the view tree using sIncludes and sViewsWithIds,
     * then the private constructor turns the raw Objects into typed views; a view absent from the
     * tree leaves its slot null.
     */
    public FragmentVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields to track. Each following argument's slot must
        // line up with the superclass parameter in that position. Two swapped slots of the same
        // widget type still compile but bind the wrong views. A slot whose view has a different
        // class throws ClassCastException here, during construction. Slot 2 becomes a
        // CustomTabCommentsSwitchBinding or null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.EditText) bindings[62]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[55]
            , (com.galvitix.android.customviews.TypefacedTextViewLight) bindings[56]
            , (bindings[2] != null) ? CustomTabCommentsSwitchBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.media3.ui.PlayerView) bindings[4]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[65]
            , (android.widget.Button) bindings[63]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[53]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (com.galvitix.android.recyclerview.GridRecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (me.gujun.android.taggroup.TagGroup) bindings[30]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[32]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[15]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[47]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[11]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[34]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[39]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[44]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[42]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[37]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[54]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[50]
            , (com.galvitix.android.customviews.TypefacedTextViewLight) bindings[57]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[16]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[27]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[19]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[23]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[10]
            , (android.view.View) bindings[20]
            );
        // Clearing the tag that marked this view for lookup leaves the tag free for other use once
        // mapping is done; the root's tag is cleared the same way below.
        this.llSwitch.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the root can later be used to get this binding
        // back.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
