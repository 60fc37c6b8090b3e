/*
 * Binds the grid-cell layout by finding its container and icon views once, at construction, and
 * exposing them as fields. The layout declares no variables, so the only binding work is the
 * dirty-flag bookkeeping that tells the framework whether a rebind is still pending.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.R;

/**
 * One cell of a picture grid: the picture, or the add-picture box shown in the last cell.
 */
public class ItemMultiPicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_container takes slot 1 and iv_icon slot 2, with slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView iconView;

    /**
     * Any nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemMultiPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root plus the two ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMultiPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // These casts assume the layout's ll_container is a LinearLayout and its iv_icon an
        // ImageView. Any other view type there fails with a ClassCastException.
        this.containerLayout = (LinearLayout) bindings[1];
        this.iconView = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables. Any id is reported as set.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            return mDirtyFlags != 0;
        }
    }
}
