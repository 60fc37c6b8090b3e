/*
 * Finds the views of a logistics row and accepts a logistics entry and a position. All seven child
 * views are looked up by id and handed to LogisticItemBinding, and the root is found by its tag.
 * The setters only store their values, and executeBindings() takes and clears mDirtyFlags under
 * the lock without writing to any view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;

public class LogisticItemBindingImpl extends LogisticItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each id to its slot in the bindings array; slot 0 stays free for the root layout,
        // which is found by its tag.
        sViewsWithIds.put(com.welvenor.sharemall.R.id.view_top, 1);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_logistics_date, 2);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_logistics_time, 3);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.iv_icon, 4);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_logistics_info, 5);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.view_line, 6);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.view_bottom, 7);
    }

    public LogisticItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id-mapped children at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LogisticItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the only view not mapped by id, so it is the one whose tag is cleared.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit and drops any others; hasPendingBindings() then stays true
            // until executeBindings() zeroes the flags.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setLogistics((com.welvenor.sharemall.data.entity.order.LogisticEntity.ListBean) variable);
        } else if (BR.position == variableId) {
            // The cast unboxes an Integer: a null value throws NullPointerException and any other
            // type throws ClassCastException.
            setPosition((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the entry without touching mDirtyFlags or requesting a rebind.
     */
    public void setLogistics(@Nullable com.welvenor.sharemall.data.entity.order.LogisticEntity.ListBean Logistics) {
        this.logistics = Logistics;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings() report false after this
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
