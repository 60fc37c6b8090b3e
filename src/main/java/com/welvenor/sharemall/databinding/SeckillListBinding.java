/*
 * Binds a layout whose root LinearLayout is itself the container, holding a MyRecyclerView and an
 * empty-state text view, with no variables. The constructor maps three views, passes them to
 * SeckillBinding, then marks itself dirty and requests a rebind; each pass only clears the dirty
 * state.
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
import com.welvenor.sharemall.widget.MyRecyclerView;

public class SeckillListBinding extends SeckillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The recycler and empty view are found by id at indices 1 and 2; the root at index 0
        // doubles as the container, so no separate root field is kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_seckill, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    private long mDirtyFlags;

    public SeckillListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SeckillListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (MyRecyclerView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Only the container's tag is cleared; the two views found by id keep theirs.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass; hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
