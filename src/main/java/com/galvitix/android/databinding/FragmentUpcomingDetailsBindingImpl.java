/*
 * Concrete binding for fragment_upcoming_details. It finds each of the layout's views once, casts
 * it to the type FragmentUpcomingDetailsBinding declares and hands it to that constructor. The
 * static sViewsWithIds table gives each view id a slot in the array that mapBindings fills from
 * the inflated tree, and the private constructor reads those slots by index. The layout declares
 * no binding variables or observable fields, so mDirtyFlags only records whether a rebind was
 * requested: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.galvitix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvitix.android.R;

public class FragmentUpcomingDetailsBindingImpl extends FragmentUpcomingDetailsBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the indices the private constructor reads. For example,
        // R.id.tv_msg gets slot 2, and bindings[2] becomes tvMsg. Slot 0 is absent from this table
        // because mapBindings fills it with the root.
        sViewsWithIds.put(R.id.ended_event_prompt, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.tv_ok_ended, 3);
        sViewsWithIds.put(R.id.ll_error, 4);
        sViewsWithIds.put(R.id.iv_errorimg, 5);
        sViewsWithIds.put(R.id.tv_errormsg, 6);
        sViewsWithIds.put(R.id.fl_show_meta_data, 7);
        sViewsWithIds.put(R.id.cl_data, 8);
        sViewsWithIds.put(R.id.guideline_text, 9);
        sViewsWithIds.put(R.id.guideline_toolbar, 10);
        sViewsWithIds.put(R.id.iv_show, 11);
        sViewsWithIds.put(R.id.vw_gradient_bottom, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.guidelinemid, 14);
        sViewsWithIds.put(R.id.vw_gradient, 15);
        sViewsWithIds.put(R.id.vw_gradient_toolbar, 16);
        sViewsWithIds.put(R.id.sv_scroll, 17);
        sViewsWithIds.put(R.id.rl_details_parent, 18);
        sViewsWithIds.put(R.id.tv_schedule_time, 19);
        sViewsWithIds.put(R.id.tv_description, 20);
        sViewsWithIds.put(R.id.tv_show, 21);
        sViewsWithIds.put(R.id.fl_subscriptionListingTag, 22);
        sViewsWithIds.put(R.id.subscriptionListingTag, 23);
        sViewsWithIds.put(R.id.tv_subscribe, 24);
        sViewsWithIds.put(R.id.ll_toolbar_show, 25);
        sViewsWithIds.put(R.id.iv_back_show, 26);
        sViewsWithIds.put(R.id.rl_logo_show, 27);
        sViewsWithIds.put(R.id.tv_title_toolbar_show, 28);
    }

    public FragmentUpcomingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: slot 0 plus the 28 ids above, which use slots 1 to 28. An id not
        // found in the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentUpcomingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, clData is
        // the second view argument but is read from slot 8. The 0 is the local field count,
        // because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (me.gujun.android.taggroup.TagGroup) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[20]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[6]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[2]
            , (com.galvitix.android.customviews.TypefacedTextViewRegular) bindings[3]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[19]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[21]
            , (com.galvitix.android.customviews.TypefacedTextViewBold) bindings[24]
            , (com.galvitix.android.customviews.TypefacedTextViewSemiBold) bindings[28]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            );
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on root so that it can later be found from the view.
        this.activityMainInference.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set every bit, since initializers run
        // right after super returns. This call replaces that value with 1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables that would need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs, because the flags
            // start non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout. The method stores nothing, and its result
        // does not depend on variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change event ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the pending state, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, then becomes 1 in the constructor's invalidateAll call. The
     * methods above read and write it only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
