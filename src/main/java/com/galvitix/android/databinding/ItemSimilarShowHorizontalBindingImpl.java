/*
 * Binds the item_similar_show_horizontal layout: twelve id'd views are found in one pass over the
 * tree and handed to the parent class, and the root RelativeLayout is kept here. A static table
 * fixes which array slot each view id lands in, and the constructor reads those slots back to fill
 * the parent's fields. One variable, HomeListShow, can be set by id or by its typed setter.
 * setHomeListShow only stores the value, and executeBindings reads nothing from it, so a rebind
 * only clears the dirty flags.
 */
package com.galvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;

public class ItemSimilarShowHorizontalBindingImpl extends ItemSimilarShowHorizontalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_show_parent, 1);
        sViewsWithIds.put(R.id.rl_main, 2);
        sViewsWithIds.put(R.id.ll_main_layout, 3);
        sViewsWithIds.put(R.id.iv_thumbnail, 4);
        sViewsWithIds.put(R.id.free_video, 5);
        sViewsWithIds.put(R.id.lock_icon, 6);
        sViewsWithIds.put(R.id.tv_live_tag, 7);
        sViewsWithIds.put(R.id.ll_play_image, 8);
        sViewsWithIds.put(R.id.tv_day, 9);
        sViewsWithIds.put(R.id.ll_percentage, 10);
        sViewsWithIds.put(R.id.cl_video_percentage, 11);
        sViewsWithIds.put(R.id.tv_show_title, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSimilarShowHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve ids in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSimilarShowHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // cl_video_percentage was put in slot 11, so bindings[11] goes first as the
        // ConstraintLayout, and tv_show_title in slot 13... rather slot 12, is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[7]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[12]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; bit 0x1 is left free, and setHomeListShow never
                // sets it.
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

    /**
     * Returns true only when variableId equals BR.HomeListShow; any other id leaves variableSet
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galvitix.android.BR.HomeListShow == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under this id.
            setHomeListShow((com.galvitix.android.ui.homeScreen.models.HomeListShow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeListShow(@Nullable com.galvitix.android.ui.homeScreen.models.HomeListShow HomeListShow) {
        // Only stores the reference for getHomeListShow; no dirty bit is set and no rebind is
        // requested.
        this.mHomeListShow = HomeListShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read mHomeListShow, so a rebind amounts to resetting the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set keeps the binding pending until invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
