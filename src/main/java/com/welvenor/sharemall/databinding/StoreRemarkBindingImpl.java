/*
 * Attaches a click listener to the submit text of a store remark layout. setClickListener or
 * setVariable stores the listener, raises bit 0x1 and schedules a rebind. executeBindings later
 * calls setOnClickListener on the submit view. The constructor's invalidateAll sets bit 0x2, so
 * the first pass runs even with no listener and installs null. The remaining views come from an id
 * table and only receive references here.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.R;

public class StoreRemarkBindingImpl extends StoreRemarkBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids place the picture list, the inner layout and the remark input in slots 2, 3 and 4.
        // Slots 0 and 1, the root and the submit text, come from tags, which is why only those two
        // tags are cleared below.
        sViewsWithIds.put(R.id.rv_pic, 2);
        sViewsWithIds.put(R.id.ll_store_remark, 3);
        sViewsWithIds.put(R.id.et_remark, 4);
    }

    public StoreRemarkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreRemarkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Null is accepted; the next pass hands null to setOnClickListener, which removes any
        // earlier listener from the submit view.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is handled; a non-listener value throws ClassCastException at the
        // cast, and any other id returns false.
        if (com.welvenor.sharemall.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-reset under the lock, so a listener set during this pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Either a new listener (0x1) or a full invalidation (0x2) reattaches it; for example,
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvSubmit.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with 0x2, which still passes the 0x3 mask, so the
                // listener is reapplied.
                mDirtyFlags = 0x2L;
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
}
