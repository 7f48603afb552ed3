/*
 * Concrete binding for the multiple-live layout: the constructor maps the view tree into a
 * nine-slot array, casts the slots into the base-class fields and binds an optional nested
 * toolbar. The layout declares no variables or observable fields. The dirty-flag bookkeeping
 * therefore only records whether a rebind is pending, and executeBindings does nothing beyond
 * clearing it.
 */
package com.galvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvitix.android.R;

public class MultipleLiveFragmentBindingImpl extends MultipleLiveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are absent here, so
     * mapBindings fills them from the views' tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_player_view, 3);
        sViewsWithIds.put(R.id.rl_toolbar_main, 4);
        sViewsWithIds.put(R.id.media_route_button, 5);
        sViewsWithIds.put(R.id.tv_channel_title, 6);
        sViewsWithIds.put(R.id.tv_live_title, 7);
        sViewsWithIds.put(R.id.epg, 8);
    }
    @Nullable
    private final com.galvitix.android.databinding.ToolbarTitleBinding mboundView01;

    public MultipleLiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index, 8, which is used for epg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MultipleLiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gizmeon.androidtvprogramguide.genericepg_lib.EPGView) bindings[8]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 2 is null when that view is missing, which leaves mboundView01 null.
        this.mboundView01 = bindings[2] != null ? com.galvitix.android.databinding.ToolbarTitleBinding.bind((android.view.View) bindings[2]) : null;
        // Slots 0 and 1 were found by tag, so their tags are cleared once they are mapped.
        this.rlParent.setTag(null);
        this.rlToolbarAbout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags are read and written under the binding's monitor, so hasPendingBindings
                // sees writes made from other threads.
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
            // This layout has no variables, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
