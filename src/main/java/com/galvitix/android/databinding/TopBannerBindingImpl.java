/*
 * Binds a HomeListShow to a banner layout: the duration text and show name are pushed into two
 * text views, while the other mapped views are only located and exposed. Setting the show or
 * calling invalidateAll marks a bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later copies and clears those bits, then writes the text. The constructor must
 * run mapBindings first so the view array exists before fields are cast from it.
 */
package com.galvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;

public class TopBannerBindingImpl extends TopBannerBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no expressions take slots 3 to 13; slots 0 to 2 go to the root and
        // the two text views bound in executeBindings, so mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.ll_main_layout, 3);
        sViewsWithIds.put(R.id.iv_banner, 4);
        sViewsWithIds.put(R.id.tv_title_top_name, 5);
        sViewsWithIds.put(R.id.ll_icons, 6);
        sViewsWithIds.put(R.id.tv_category, 7);
        sViewsWithIds.put(R.id.rl_watch_nows, 8);
        sViewsWithIds.put(R.id.cv_watchnow, 9);
        sViewsWithIds.put(R.id.rl_mylists, 10);
        sViewsWithIds.put(R.id.tv_mylists, 11);
        sViewsWithIds.put(R.id.tv_count_current, 12);
        sViewsWithIds.put(R.id.tv_count_total, 13);
    }
    @NonNull
    private final com.galvitix.android.customviews.TypefacedTextViewBold mboundView2;

    public TopBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, filling an array indexed as mapped above, then hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TopBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[7]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[12]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[1]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[5]
            );
        this.mboundView2 = (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[2];
        // Clears the layout tags that mapBindings used to locate these bound views.
        this.mboundView2.setTag(null);
        this.rlFeaturedParent.setTag(null);
        this.tvTitleName.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both text views are set even if no show is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone is enough to pass the 0x3 mask in
                // executeBindings and refresh every bound view.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted and routed to setHomeListShow; any other id returns false
        // and changes nothing.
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
        // The field is written outside the lock; executeBindings reads it at the start of each
        // pass, so the latest value set is the one shown.
        this.mHomeListShow = HomeListShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that property 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags under the lock means a set made during this pass
            // marks a new pass instead of being lost.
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

        // Both bits share one mask, so either a new show (0x1) or invalidateAll (0x2) recomputes
        // both strings; for example 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            javaLangObjectHomeListShowJavaLangObjectNull = (homeListShow) != (null);
            // A null show leaves both strings null, which blanks the two text views below.
            if (javaLangObjectHomeListShowJavaLangObjectNull) {
                homeListShowGetDurationText = homeListShow.getDuration_text();
                homeListShowGetShowName = homeListShow.getShow_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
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
