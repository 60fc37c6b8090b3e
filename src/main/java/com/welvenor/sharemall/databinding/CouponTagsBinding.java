/*
 * Binds a coupon tag row. A click handler, set directly or through setVariable under
 * BR.clickListener, is stored, flagged dirty and later attached to couponButton. The flexbox is
 * found by id and the button and root by their binding tags; the flexbox gets no bound values.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

// 优惠券
public class CouponTagsBinding extends CouponTagsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the flexbox is mapped by id, to slot 2; the root at 0 and couponButton at 1 are
        // found by tag.
        sViewsWithIds.put(R.id.fl_coupon, 2);
    }
    // views
    @NonNull
    private final LinearLayout root;

    public CouponTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CouponTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FlexboxLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.couponButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The handler is announced under BR.clickListener, the same id that setVariable accepts
        // for it.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
            handled = true;
        } else {
            // Any other id is not handled, and the method returns false.
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a handler set during binding raises its own
            // bit and gets another pass.
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // 0x3 combines the handler bit and the full-rebind bit; a null handler removes the
        // button's listener.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.couponButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone rebinds the button, because the only write checks a mask that includes it.
            mDirtyFlags = 0x2L;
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

    // dirty flags: 0x1 clickHandler, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
