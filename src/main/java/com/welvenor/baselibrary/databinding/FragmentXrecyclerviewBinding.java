/*
 * Binds the baselib_fragment_xrecyclerview layout. mapBindings fills two slots, slot 0 the
 * RelativeLayout root and slot 1 the view with id xrv_data, and the constructor passes them to the
 * base class as root and list. With no variables or includes, executeBindings clears the dirty
 * flags and does nothing else, while invalidateAll marks the binding dirty and asks for a rebind.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.widget.MyXRecyclerView;

public class FragmentXrecyclerviewBinding extends AbstractFragmentXrecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only xrv_data needs an id entry; the root takes slot 0 without one, giving 2 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.xrv_data, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentXrecyclerviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentXrecyclerviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (MyXRecyclerView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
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
        // Read under the same lock that invalidateAll and executeBindings hold when they write the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
