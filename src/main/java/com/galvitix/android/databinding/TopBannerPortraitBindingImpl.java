/*
 * Concrete binding for the portrait banner: it fills the duration and show-name text views from
 * the current HomeListShow and leaves the other mapped views untouched. State changes flow through
 * mDirtyFlags, which setHomeListShow or invalidateAll sets under the instance lock before asking
 * for a rebind. executeBindings takes and clears the flags and writes both texts. Field casts in
 * the constructor depend on the slot layout built by mapBindings.
 */
package com.galvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;

public class TopBannerPortraitBindingImpl extends TopBannerPortraitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views fill slots 3 to 11, after the root at 0 and the bound text views at 1 and
        // 2, which gives the 12-slot array requested in the public constructor.
        sViewsWithIds.put(R.id.ll_main_layout, 3);
        sViewsWithIds.put(R.id.iv_banner, 4);
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.tv_title_top_name, 6);
        sViewsWithIds.put(R.id.ll_icons, 7);
        sViewsWithIds.put(R.id.tv_category, 8);
        sViewsWithIds.put(R.id.play_card, 9);
        sViewsWithIds.put(R.id.tv_count_current, 10);
        sViewsWithIds.put(R.id.tv_count_total, 11);
    }
    @NonNull
    private final com.galvitix.android.customviews.TypefacedTextViewBold mboundView2;

    public TopBannerPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopBannerPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to RelativeLayout and exposed as rlFeaturedParent; zero
        // observed fields are declared.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[8]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[10]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[11]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[1]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[6]
            );
        // Slot 2 has no public field, so it is kept here to receive the duration text.
        this.mboundView2 = (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.rlFeaturedParent.setTag(null);
        this.tvTitleName.setTag(null);
        // Stores this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats
                // as a full refresh of both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable here; an object of another type would throw on the cast.
        if (1 == variableId) {
            setHomeListShow((com.galvitix.android.ui.homeScreen.models.HomeListShow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeListShow(@Nullable com.galvitix.android.ui.homeScreen.models.HomeListShow HomeListShow) {
        this.mHomeListShow = HomeListShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered, so no field change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a change arriving mid-bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // homeListShow
        com.galvitix.android.ui.homeScreen.models.HomeListShow homeListShow = mHomeListShow;
        // homeListShow != null
        boolean javaLangObjectHomeListShowJavaLangObjectNull = false;
        // homeListShow.getShow_name()
        java.lang.String homeListShowGetShowName = null;
        // homeListShow.getDuration_text()
        java.lang.String homeListShowGetDurationText = null;

        // Worked case: after setHomeListShow the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // getters are called.
        if ((dirtyFlags & 0x3L) != 0) {
            javaLangObjectHomeListShowJavaLangObjectNull = (homeListShow) != (null);
            if (javaLangObjectHomeListShowJavaLangObjectNull) {
                homeListShowGetDurationText = homeListShow.getDuration_text();
                homeListShowGetShowName = homeListShow.getShow_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null show both values stay null, so the text views are cleared rather
                // than left with old text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeListShowGetDurationText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, homeListShowGetShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeListShow
        flag 1 (0x2L): null
    flag mapping end*/
}
