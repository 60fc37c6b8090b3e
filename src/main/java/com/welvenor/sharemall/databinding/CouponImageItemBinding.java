/*
 * Binds a one-view coupon image layout, where the root view is the image itself, and takes coupon
 * and count variables through setVariable. Dirty state sits in one flag word guarded by the
 * object's lock. Construction maps the view, clears its tag and invalidates once. executeBindings
 * only consumes the pending flags and writes nothing to the view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.baselibrary.widget.ResizableImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;

public class CouponImageItemBinding extends CouponBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ResizableImageView couponImage;

    /**
     * Every bit starts set, so the binding reports pending work even before the constructor's
     * invalidateAll replaces the word with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CouponImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot; with no includes and no id-only views, the array
        // holds just the root image at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, CouponImageItemBinding.sIncludes, CouponImageItemBinding.sViewsWithIds));
    }
    private CouponImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // views
        this.couponImage = (ResizableImageView) bindings[0];
        // Clears the binding tag left on the view after mapping.
        this.couponImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, and it replaces the whole word rather than being ORed
            // into it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 有待定的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than entity or position returns false, which tells the caller that this
        // layout does not take that variable.
        if (BR.entity == variableId) {
            setCoupon((CouponEntity) variable);
        } else if (BR.position == variableId) {
            setCouponCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable CouponEntity coupon) {
        this.coupon = coupon;
    }

    public void setCouponCount(@Nullable Integer couponCount) {
        this.couponCount = couponCount;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen under one lock, so a flag set at the same time by another
            // thread is either seen now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
