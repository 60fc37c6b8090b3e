/*
 * Resolves the task content layout: the id table finds the RecyclerView and the details text, the
 * root comes from slot 0, and the views are handed to TaskContentBaseBinding. With no variables,
 * each bindings pass only clears the dirty flags.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class TaskContentBinding extends TaskContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are mapBindings slots; there are 3 slots in total, with 0 used by the root.
        sViewsWithIds.put(R.id.rv_task_content, 1);
        sViewsWithIds.put(R.id.tv_details, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so the binding reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public TaskContentBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3
                , sIncludes, sViewsWithIds));
    }

    private TaskContentBinding(DataBindingComponent _bindingComponent, View _root, Object[] _boundObjects) {
        super(_bindingComponent, _root, 0
                , (android.support.v7.widget.RecyclerView) _boundObjects[1]
                , (TextView) _boundObjects[2]
        );
        this.rootLayout = (android.widget.LinearLayout) _boundObjects[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, which lets hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; any non-zero value counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
