/*
 * Binds a status-bar layout whose root is its only mapped view. The root goes to the parent as its
 * LinearLayout field, and this class keeps just the dirty flag that drives pending rebinds.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class StatusBarBinding extends AbstractStatusBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public StatusBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, the root. There are no includes or view ids to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root must be a LinearLayout for this cast; mapBindings puts it in slot 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // rootLayout is the same view as root, so this clears the root's tag before setRootTag
        // links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        // Has no variables. Any id is reported as set.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // With no variables, resetting the flags is all a rebind does, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value, so hasPendingBindings returns true until executeBindings resets the flags.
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

}
