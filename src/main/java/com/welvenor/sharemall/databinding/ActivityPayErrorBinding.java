/*
 * Holds the unpaid-order screen's views for direct use by callers: the goods list, the orders
 * button and the included title bar. It takes no variables, so a pass sets nothing on its own
 * views. The dirty flag exists only so invalidation and pending checks work, and each pass hands
 * on to the title bar binding.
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

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.R;

/**
 * Binds sharemall_activity_pay_error: the title bar, the unpaid goods and the orders button. No
 * variables.
 */
public class ActivityPayErrorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the title bar include, 2 the list and 3 the orders button,
        // the last two found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrv_data, 2);
        sViewsWithIds.put(R.id.tv_pay_error_order, 3);
    }

    /**
     * Holds the view with id xrv_data.
     */
    @NonNull
    public final MyXRecyclerView recyclerView;
    @NonNull
    public final TextView tvPayErrorOrder;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPayErrorBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPayErrorBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only tagged view here, so it is the only one whose tag is cleared.
        this.mboundView0.setTag(null);
        this.recyclerView = (MyXRecyclerView) bindings[2];
        this.tvPayErrorOrder = (TextView) bindings[3];
        this.includeTitleBar = (ItemBaseBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this binding's own part of the pass does; the title bar then
        // applies its own changes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because there is no separate input to track.
            mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, this binding's pending state comes only from the title bar.
        return includeTitleBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
