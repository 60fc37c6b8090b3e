/*
 * Maps four views of the VIP level header to fields by their ids and attaches itself to the root.
 * There are no expressions, so each rebind only clears the dirty flag.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

/**
 * Header of the VIP level detail list: level name, level tip, progress and the level strip, all
 * found by id and filled by the screen.
 */
public class TopVipLevelDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_level_name, 1);
        sViewsWithIds.put(R.id.tv_level_tip, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.rv_level, 4);
    }

    // views
    @NonNull
    public final TextView tvLevelName;
    @NonNull
    public final TextView tvLevelTip;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final RecyclerView rvLevel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public TopVipLevelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must be one more than the highest slot in the table: the root plus four
        // ids. Adding an id as slot 5 without raising this count leaves the array too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TopVipLevelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvLevelName = (TextView) bindings[1];
        this.tvLevelTip = (TextView) bindings[2];
        this.tvProgress = (TextView) bindings[3];
        // Example: the view with id rv_level is found during mapping, placed in slot 4 by the
        // table, and cast here to RecyclerView. Each cast must agree with the view's type in the
        // layout, or construction throws ClassCastException.
        this.rvLevel = (RecyclerView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit, so hasPendingBindings reports true until the next
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables. Any id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
