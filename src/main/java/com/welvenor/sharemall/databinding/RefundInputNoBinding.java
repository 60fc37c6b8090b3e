package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.R;

/**
 * A layout with no variables. Its views are only looked up, and bit 0x1 exists only so that hasPendingBindings()
 * and executeBindings() follow the usual dirty cycle.
 */
public class RefundInputNoBinding extends RefundInputNoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 are found by id, and index 0 is the root.
        sViewsWithIds.put(R.id.input_no_info, 1);
        sViewsWithIds.put(R.id.tv_refund_details_input_no_cancel_apply, 2);
        sViewsWithIds.put(R.id.tv_refund_details_input_no, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;

    public RefundInputNoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefundInputNoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is info, number, cancel, so index 3 goes second and index 2 third.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any binding still waits to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout has no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are still cleared, so hasPendingBindings() reports nothing pending after a pass.
            mDirtyFlags = 0;
        }
    }

}
