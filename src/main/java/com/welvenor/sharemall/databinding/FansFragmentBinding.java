/*
 * Binds a fans list layout and attaches one click listener to two of its text views. The
 * constructor fills seven view slots and passes them to FansListBinding, and setClickListener
 * stores the listener in the inherited field. setClickListener raises dirty bit 0x1 and
 * invalidateAll raises bit 0x2, and both request a rebind. executeBindings consumes the bits and
 * reapplies the listener when either is set.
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

public class FansFragmentBinding extends FansListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are located by resource id, and slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.tv_fans_total, 3);
        sViewsWithIds.put(R.id.tv_fans_order_buy, 4);
        sViewsWithIds.put(R.id.tv_fans_order_not, 5);
        sViewsWithIds.put(R.id.xrv_data, 6);
    }

    /**
     * Bit 0x1 means the listener changed and 0x2 means a full rebind; -1 lasts only until
     * invalidateAll runs in the constructor.
     */
    private long dirtyBits = -1;

    public FansFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FansFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (MyXRecyclerView) bindings[6]
            );
        // Removes the lookup tags from the three tagged views once their slots are filled.
        this.llRoot.setTag(null);
        this.tvFansOrderNot.setTag(null);
        this.tvFansOrderPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The value must be stored before the flag is raised, so that the pass the flag triggers
        // reads the new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a wrong value type throws ClassCastException at the
        // cast.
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
        synchronized(this) {
            // The flags are taken and reset under the lock, so a setter racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Either bit triggers the pass; for example, a lone setClickListener gives 0x1 & 0x3 =
        // 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvFansOrderNot.setOnClickListener(clickListener);
            this.tvFansOrderPay.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with the full-rebind bit alone, which still covers a
                // listener change because the mask tests both bits.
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
