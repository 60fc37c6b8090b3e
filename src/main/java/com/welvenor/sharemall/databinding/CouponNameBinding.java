/*
 * Binds a coupon-name row. The constructor maps two views from the root, passes slot 1
 * (tv_coupon_name) to the base as its text view, keeps the root relative layout from slot 0 and
 * schedules a rebind. The layout has no bound values, so executeBindings only consumes the dirty
 * flags. invalidateAll sets bit 0, and hasPendingBindings stays true until that pass runs.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class CouponNameBinding extends TextViewBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-slot bindings array becomes the base class's textView.
        sViewsWithIds.put(R.id.tv_coupon_name, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rlCouponRoot;

    public CouponNameBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, CouponNameBinding.sViewsWithIds));
    }
    private CouponNameBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rlCouponRoot = (RelativeLayout) bindings[0];
        // Clears the tag the root was located by during mapping.
        this.rlCouponRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is what makes hasPendingBindings return false after the
        // pass, even though no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices because there are no separate values to track.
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
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
