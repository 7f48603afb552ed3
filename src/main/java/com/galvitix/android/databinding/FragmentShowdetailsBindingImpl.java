/*
 * Builds the view references for the show details screen. A static table gives each view id in the
 * layout a slot number. The public constructor has the data binding library walk the inflated tree
 * once to fill a 93-slot array, and the private constructor casts every slot to its view type and
 * passes it to the superclass. No variables or observable fields take part, so the rebind cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit. mDirtyFlags
 * is the only mutable state, and every read or write of it happens inside synchronized(this).
 */
package com.galvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;

public class FragmentShowdetailsBindingImpl extends FragmentShowdetailsBinding {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no nested bindings to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its index in the bindings array; mapBindings stores the view
     * found under that id at that index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 92 with no gaps. Slot 0 is left out because mapBindings fills it
        // with the root view, which the private constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_error, 1);
        sViewsWithIds.put(R.id.iv_errorimg, 2);
        sViewsWithIds.put(R.id.tv_errormsg, 3);
        sViewsWithIds.put(R.id.fl_show_meta_data, 4);
        sViewsWithIds.put(R.id.sv_scroll, 5);
        sViewsWithIds.put(R.id.cl_data, 6);
        sViewsWithIds.put(R.id.guideline_text, 7);
        sViewsWithIds.put(R.id.guideline_toolbar, 8);
        sViewsWithIds.put(R.id.iv_show, 9);
        sViewsWithIds.put(R.id.vw_gradient_bottom, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.guidelinemid, 12);
        sViewsWithIds.put(R.id.vw_gradient, 13);
        sViewsWithIds.put(R.id.vw_gradient_toolbar, 14);
        sViewsWithIds.put(R.id.rl_details_parent, 15);
        sViewsWithIds.put(R.id.ll_year, 16);
        sViewsWithIds.put(R.id.tv_resolution, 17);
        sViewsWithIds.put(R.id.tv_show, 18);
        sViewsWithIds.put(R.id.tv_director_la, 19);
        sViewsWithIds.put(R.id.tv_director_show, 20);
        sViewsWithIds.put(R.id.tv_starring_la, 21);
        sViewsWithIds.put(R.id.tv_starring_show, 22);
        sViewsWithIds.put(R.id.ll_category, 23);
        sViewsWithIds.put(R.id.tv_category, 24);
        sViewsWithIds.put(R.id.fl_tag_theme, 25);
        sViewsWithIds.put(R.id.tag_theme, 26);
        sViewsWithIds.put(R.id.tv_rating, 27);
        sViewsWithIds.put(R.id.llMylistAndShare, 28);
        sViewsWithIds.put(R.id.ll_like, 29);
        sViewsWithIds.put(R.id.iv_like, 30);
        sViewsWithIds.put(R.id.tv_like, 31);
        sViewsWithIds.put(R.id.ll_my_list, 32);
        sViewsWithIds.put(R.id.iv_my_list, 33);
        sViewsWithIds.put(R.id.tv_my_list, 34);
        sViewsWithIds.put(R.id.ll_share, 35);
        sViewsWithIds.put(R.id.iv_share, 36);
        sViewsWithIds.put(R.id.tv_share, 37);
        sViewsWithIds.put(R.id.ll_icons, 38);
        sViewsWithIds.put(R.id.ll_play, 39);
        sViewsWithIds.put(R.id.play_card_watch, 40);
        sViewsWithIds.put(R.id.tv_play, 41);
        sViewsWithIds.put(R.id.play_card_trailer, 42);
        sViewsWithIds.put(R.id.tv_trailer, 43);
        sViewsWithIds.put(R.id.tv_Synop, 44);
        sViewsWithIds.put(R.id.tv_description, 45);
        sViewsWithIds.put(R.id.tv_Tags, 46);
        sViewsWithIds.put(R.id.fl_tag_click, 47);
        sViewsWithIds.put(R.id.tag_click, 48);
        sViewsWithIds.put(R.id.iv_arrow_dropdown, 49);
        sViewsWithIds.put(R.id.tv_ourTake, 50);
        sViewsWithIds.put(R.id.tv_ourTakedescription, 51);
        sViewsWithIds.put(R.id.ll_producer, 52);
        sViewsWithIds.put(R.id.tv_producer_label, 53);
        sViewsWithIds.put(R.id.tv_producer, 54);
        sViewsWithIds.put(R.id.ll_director, 55);
        sViewsWithIds.put(R.id.tv_director_label, 56);
        sViewsWithIds.put(R.id.tv_director, 57);
        sViewsWithIds.put(R.id.fl_subscriptionListingTag, 58);
        sViewsWithIds.put(R.id.subscriptionListingTag, 59);
        sViewsWithIds.put(R.id.ll_cast, 60);
        sViewsWithIds.put(R.id.tv_cast_label, 61);
        sViewsWithIds.put(R.id.tv_cast, 62);
        sViewsWithIds.put(R.id.custom_spinner, 63);
        sViewsWithIds.put(R.id.rvSeason, 64);
        sViewsWithIds.put(R.id.rl_season_list, 65);
        sViewsWithIds.put(R.id.tv_seasons, 66);
        sViewsWithIds.put(R.id.svSeason, 67);
        sViewsWithIds.put(R.id.fl_season_list, 68);
        sViewsWithIds.put(R.id.rv_season_list, 69);
        sViewsWithIds.put(R.id.rl_show, 70);
        sViewsWithIds.put(R.id.tv_similar, 71);
        sViewsWithIds.put(R.id.rv_show_list, 72);
        sViewsWithIds.put(R.id.rl_cast_crew, 73);
        sViewsWithIds.put(R.id.tv_cast_crew, 74);
        sViewsWithIds.put(R.id.rv_cast_crew, 75);
        sViewsWithIds.put(R.id.tv_crew, 76);
        sViewsWithIds.put(R.id.rv_crew, 77);
        sViewsWithIds.put(R.id.awards, 78);
        sViewsWithIds.put(R.id.iv_awards, 79);
        sViewsWithIds.put(R.id.rv_awards, 80);
        sViewsWithIds.put(R.id.ll_ratings, 81);
        sViewsWithIds.put(R.id.tv_imdb_rating, 82);
        sViewsWithIds.put(R.id.tv_imdb, 83);
        sViewsWithIds.put(R.id.tv_no_ratings, 84);
        sViewsWithIds.put(R.id.ll_ratingbar, 85);
        sViewsWithIds.put(R.id.your_ratings, 86);
        // As a worked example, R.id.rating_bar is given slot 87, and the private constructor later
        // reads bindings[87] as its RatingBar argument.
        sViewsWithIds.put(R.id.rating_bar, 87);
        sViewsWithIds.put(R.id.ll_bottomlayout, 88);
        sViewsWithIds.put(R.id.ll_toolbar_show, 89);
        sViewsWithIds.put(R.id.iv_back_show, 90);
        sViewsWithIds.put(R.id.rl_logo_show, 91);
        // A new view needs an unused slot here, a larger count in the mapBindings call, and a cast
        // at the matching position in the superclass call.
        sViewsWithIds.put(R.id.tv_title_toolbar_show, 92);
    }

    /**
     * Public entry point; mapBindings searches root and its descendants and returns an array with
     * one element per slot.
     */
    public FragmentShowdetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 93 must stay one more than the highest slot in sViewsWithIds, since a smaller array
        // would have no index for slot 92.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to the type the superclass expects. A cast
     * that does not match the view actually inflated throws ClassCastException while the screen is
     * being built.
     */
    private FragmentShowdetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, which is why onFieldChange never has
        // anything to react to. The remaining arguments are matched by position only, so swapping
        // two casts of the same type would quietly connect the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[63]
            , (android.widget.FrameLayout) bindings[68]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[49]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[79]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.RatingBar) bindings[87]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (me.gujun.android.taggroup.TagGroup) bindings[59]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[67]
            , (me.gujun.android.taggroup.TagGroup) bindings[48]
            , (me.gujun.android.taggroup.TagGroup) bindings[26]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[62]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[74]
            , (com.galvitix.android.customviews.TypefacedTextViewLight) bindings[61]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[24]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[76]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[45]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[57]
            , (android.widget.LinearLayout) bindings[19]
            , (com.galvitix.android.customviews.TypefacedTextViewLight) bindings[56]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[20]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[3]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[83]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[82]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[84]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[50]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[51]
            , (android.widget.TextView) bindings[41]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[54]
            , (com.galvitix.android.customviews.TypefacedTextViewLight) bindings[53]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[27]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[17]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[66]
            , (android.widget.TextView) bindings[37]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[18]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[71]
            , (android.widget.LinearLayout) bindings[21]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[22]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[44]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[46]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[92]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[86]
            );
        // initialize components
        this.activityMainInference.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later from the view alone.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings; with no expressions,
        // that pass only clears the flag.
        invalidateAll();
    }

    /**
     * Replaces any set flags with the single bit 0x1, the only flag this binding uses. This also
     * overwrites the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reset in executeBindings or the
        // read in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it directly, so the flag stays set until
        // that pass runs.
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings has reset the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing, and always reports true to the caller.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change: with a local field count of 0, no observable is registered whose
     * change could trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Evaluates no binding expressions; it only clears mDirtyFlags, so hasPendingBindings returns
     * false once the scheduled pass has run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
