/*
 * Concrete binding for the banner layout. The public constructor has mapBindings scan the inflated
 * tree into a two-slot array: slot 0 is the root RelativeLayout and slot 1 is the MZBannerView
 * registered under cb_banner. The banner then goes to the base class. The only variable is the
 * click listener, set through setVariable or its setter. executeBindings takes and clears the
 * pending flags under the object lock.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.zhouwei.mzbanner.MZBannerView;

public class BannerBinding4 extends BannerBaseBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the array that mapBindings fills is the view with id cb_banner; slot 0 is the
        // root, read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_banner, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true before the first
     * executeBindings; invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public BannerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 2 as the number of slots mapBindings must fill: the root and the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MZBannerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, before setRootTag links this binding
        // to the root view.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only stores the listener: it raises no dirty bit and requests no rebind.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than clickListener returns false, telling the caller this layout does not
        // declare that variable.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and zeroes the flags in one locked step, so a bit a setter raises on another
        // thread is either taken now or kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
