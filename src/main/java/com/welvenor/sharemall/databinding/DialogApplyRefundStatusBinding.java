/*
 * Gives code that holds this binding typed access to the refund dialog's title, close button and
 * list. mapBindings finds the three by id and puts them into slots 1 to 3, and the constructor
 * casts them to fields. The dirty-flag methods only schedule and consume rebinds that change
 * nothing.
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

/**
 * Binds the bottom list dialog of a refund (goods status, reason, logistics company): a title, a
 * close button and the list. The dialog inflates the layout plainly and finds these views by id,
 * so no variable is bound.
 */
public class DialogApplyRefundStatusBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot the constructor reads, so an id moved to another slot must be
        // moved in both places. With the root there are four slots, the count given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final MyRecyclerView rvList;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogApplyRefundStatusBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogApplyRefundStatusBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observable fields, in line with onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views found by id carry no binding tag, so only the root's tag needs clearing.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvClose = (TextView) bindings[2];
        this.rvList = (MyRecyclerView) bindings[3];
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is this one bit; hasPendingBindings reports it until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
