/*
 * Binds a cart screen layout and wires one click listener onto three of its views. The constructor
 * fills a 14-slot view array once and hands the views to the parent binding. Setting the listener
 * raises bit 0x1 of dirtyBits and requests a rebind, and invalidateAll raises bit 0x2.
 * executeBindings takes and clears the bits under the object's lock, then reapplies the listener
 * when either bit is present.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class CartBinding extends MineHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 13 are found by resource id, and slots 0 to 3 come from the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.include_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.ll_footer, 8);
        sViewsWithIds.put(R.id.iv_all, 9);
        sViewsWithIds.put(R.id.tv_all, 10);
        sViewsWithIds.put(R.id.tv_total_price, 11);
        sViewsWithIds.put(R.id.xrv_data, 12);
        sViewsWithIds.put(R.id.v_footer_line, 13);
    }

    /**
     * Bit 0x1 means the listener changed and 0x2 means everything must be rebound; the initial -1
     * is overwritten by the constructor's invalidateAll call.
     */
    private long dirtyBits = -1;

    public CartBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CartBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (MoneyUnitTextView) bindings[11]
            , (View) bindings[13]
            , (MyXRecyclerView) bindings[12]
            );
        this.messageIcon.setTag(null);
        this.orderLayout.setTag(null);
        this.vipLayout.setTag(null);
        this.levelView.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so the three views get the listener (null until one is set)
        // even if setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Every read and write of dirtyBits holds this same lock, so a flag raised here is not
        // lost to a concurrent executeBindings.
        synchronized(this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognised id leaves state untouched and returns false; a non-listener value for
        // the listener id fails the cast with ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change made during this pass
        // raises a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // For example, just after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so
        // the listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageIcon.setOnClickListener(clickListener);
            this.orderLayout.setOnClickListener(clickListener);
            this.levelView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

}
