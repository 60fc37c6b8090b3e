/*
 * Binds a coupon list layout that has no variables. The constructor locates the root LinearLayout
 * and three child views by id, passes the children to the base class and marks the binding dirty.
 * executeBindings only clears the flags, so the views keep whatever content the layout or other
 * code gives them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

// 领取优惠券
public class CouponListBinding extends CouponListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids map to slots 1 to 3, and slot 0 is the root, which gives four slots in all.
        sViewsWithIds.put(R.id.tv_coupon_get, 1);
        sViewsWithIds.put(R.id.rv_coupon_collect, 2);
        sViewsWithIds.put(R.id.tv_coupon_received, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CouponListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the list comes from slot 2,
        // getCouponText from slot 1 and receivedCouponText from slot 3.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            // Clearing the flags is the whole binding pass; it is what lets hasPendingBindings
            // report false afterwards.
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
