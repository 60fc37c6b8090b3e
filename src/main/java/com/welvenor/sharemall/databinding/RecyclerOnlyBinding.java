/*
 * Binds a two-view layout made of a root layout and a recycler view, and declares no variables.
 * Construction fills the two slots, hands them to RecyclerBinding2 and schedules one pass.
 * executeBindings only consumes the pending flag, because no view takes a bound value.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.R;

public class RecyclerOnlyBinding extends RecyclerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id in slot 1, and the root is taken from slot 0.
        sViewsWithIds.put(R.id.xrv_data, 1);
    }

    /**
     * A single bit, 0x1, is used, and only invalidateAll raises it; -1 stands until the
     * constructor calls invalidateAll.
     */
    private long dirtyBits = -1;

    public RecyclerOnlyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerOnlyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (MyXRecyclerView) bindings[1]
            );
        // Clears the root's binding tag once the root has been placed in its slot.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flag under the lock so that hasPendingBindings turns false once the pass has
        // run.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass runs, because invalidateAll raises
        // 0x1.
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

}
