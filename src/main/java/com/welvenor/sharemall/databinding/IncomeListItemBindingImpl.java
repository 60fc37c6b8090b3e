/*
 * Renders a VIPIncomeListEntity into a list row. setIncomeItem or setVariable stores the entity,
 * marks dirty bit 0x1 and schedules a rebind. executeBindings then copies the entity's title,
 * creation time and price into three text views. Bit 0x2 is the full-invalidate bit set at
 * construction, and both bits share the 0x3 mask, so any change rewrites all three texts together.
 * The fifth view, found by the R.id.tv_rebate_title id, is passed up as tvExtra and is never
 * written here.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VIPIncomeListEntity;

public class IncomeListItemBindingImpl extends IncomeListItemBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_rebate_title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvTime;

    public IncomeListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 time and 3 amount come from view tags, and 4 comes from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncomeListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        // tvAmount was assigned by the superclass constructor, so its tag is cleared here after
        // super returns. tvExtra came from an id lookup and is left as is.
        this.tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Null is accepted; the next pass then writes null into all three texts.
     */
    public void setIncomeItem(@Nullable VIPIncomeListEntity incomeItem) {
        this.incomeItem = incomeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.entity id is handled; a wrong type for it throws ClassCastException at the
        // cast, and other ids return false with no change.
        if (com.welvenor.sharemall.BR.entity == variableId) {
            setIncomeItem((VIPIncomeListEntity) variable);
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
            // Takes and resets the flags under one lock, so a setter racing with this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String incomeItemCreateTime = null;
        java.lang.String incomeItemTitle = null;
        com.welvenor.sharemall.data.entity.vip.VIPIncomeListEntity incomeItem = this.incomeItem;
        java.lang.String incomeItemPrice = null;

        // For example, a new item sets the flags to 0x1, and 0x1 & 0x3 is nonzero, so the three
        // getters run; with a null item the strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (incomeItem != null) {
                    // read incomeItem.create_time
                    incomeItemCreateTime = incomeItem.getCreate_time();
                    // read incomeItem.title
                    incomeItemTitle = incomeItem.getTitle();
                    // read incomeItem.price
                    incomeItemPrice = incomeItem.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, incomeItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, incomeItemCreateTime);
            // Price is shown as the exact string the entity returns; no number formatting is
            // applied here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, incomeItemPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which is still inside the 0x3 mask, so no
                // queued update is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
