/*
 * Binds a layout whose root is a LinearLayout holding an MZBannerView, with no variables or
 * expressions to apply. The constructor finds both views, hands the banner to the base class and
 * marks everything dirty. executeBindings then just clears the flags, and that is what makes
 * hasPendingBindings turn false.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.R;
import com.zhouwei.mzbanner.MZBannerView;

public class BannerBinding2 extends BannerBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the view with id cb_banner to slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.cb_banner, 1);
    }
    // views
    @NonNull
    private final LinearLayout root;

    public BannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are scanned: the root at 0 and the banner at 1, found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MZBannerView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping, before setRootTag records
        // this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable to store, so any id is reported as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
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

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
