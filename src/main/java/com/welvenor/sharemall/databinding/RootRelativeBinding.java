/*
 * Binds a layout that is only a RelativeLayout root, with no included layouts, no views with ids
 * and no variables. The constructor maps one slot, clears the root's tag and marks a full rebind.
 * executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class RootRelativeBinding extends BindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RootRelativeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Both tables are null, so mapBindings fills only slot 0, the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private RootRelativeBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // A pass is still scheduled even though it updates nothing, and hasPendingBindings stays
        // true until that pass clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
