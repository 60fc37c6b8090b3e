/*
 * Binds the all-goods screen: an included title bar, an all-goods text row and a recycler list.
 * setClickListener stores the listener, sets bit 0x2 and requests a rebind. On the next pass
 * executeBindings puts that listener on the title bar's right icon and on the all-goods row
 * whenever the listener bit or the full-rebind bit 0x1 is set, then runs the title bar's bindings.
 * Pending state covers both this binding and the title bar.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class AllGoodsBinding extends AllGoodsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ItemBaseBinding titleBar;
    private View.OnClickListener mClickListener;
    // bit 0x1: full rebind, bit 0x2: clickListener
    private long mDirtyFlags = -1L;

    static {
        // Four slots: root, included title bar, the all-goods text and the recycler list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_all_good, 2);
        sViewsWithIds.put(R.id.xrv_data, 3);
    }

    public AllGoodsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AllGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (TextView) os[2], (MyXRecyclerView) os[3]);
        this.titleBar = (ItemBaseBinding) os[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only stores the listener and flags it; the listener reaches the views in executeBindings,
     * not here.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken under the lock, so a listener set during the pass is flagged
            // again for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title bar's search icon and the "all goods" row.
        if ((dirtyFlags & 0x3L) != 0) {
            // The included binding's right icon gets the same listener as the row.
            this.titleBar.ivRight.setOnClickListener(mClickListener);
            this.tvAllGoods.setOnClickListener(mClickListener);
        }
        // The title bar's pending bindings run after this binding's own updates.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 instead of OR-ing drops a pending 0x2, but 0x1 alone already satisfies
            // the 0x3 mask, so the listeners are still reapplied.
            this.mDirtyFlags = 1;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
