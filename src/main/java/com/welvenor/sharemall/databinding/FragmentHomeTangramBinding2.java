/*
 * Binds a layout whose root is a SmartRefreshLayout and whose list, recycler_view, is looked up by
 * id, without binding any data to either. The public constructor has mapBindings walk the root
 * into a two-slot array, with slot 0 the root and slot 1 the list, and the private constructor
 * casts those slots into the fields. The dirty flags only track whether a rebind pass is pending:
 * invalidateAll sets them, and executeBindings clears them without touching any view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.widget.MyRecyclerView;

/**
 * Home floors drawn by Tangram: a pull-to-refresh layout around the floor list.
 */
public class FragmentHomeTangramBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index the constructor reads and must stay below the array size of
        // 2 passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // views
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MyRecyclerView recyclerView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHomeTangramBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentHomeTangramBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.recyclerView = (MyRecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks the framework to schedule executeBindings; until that
        // pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The copy and the clear happen under one lock, so an invalidateAll that races with
            // this pass leaves a nonzero flag and its own rebind request.
            mDirtyFlags = 0;
        }
    }
}
