/*
 * Binds a payment screen to one pay entity. Construction maps ten layout slots, passes nine views
 * to the base class, links the title include and invalidates everything. setOrderPay marks bit 0x1
 * and requests a rebind, after which executeBindings writes the entity's show price into the price
 * view and into the confirm button text, then rebinds the title include. The click listener is
 * only stored in the base field.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class OrderPayBinding extends OrderPayBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root view, 3 is the title bar include inside it, 1 and 2 are the
        // tagged price and confirm views, and 4 to 9 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"sharemall_include_title_bar"}, new int[] {3}, new int[] {com.welvenor.sharemall.R.layout.sharemall_include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_tip, 4);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.cv_time, 5);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_digital_price, 6);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.cb_pay_wechat, 7);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.cb_pay_ali, 8);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.cb_pay_digital, 9);
    }
    /**
     * Bit 0x1 marks a new pay entity and 0x4 a full rebind, hence the mask 0x5 in executeBindings;
     * the starting value -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final com.welvenor.sharemall.databinding.ItemBaseBinding mIncludeTitle;

    public OrderPayBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderPayBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (cn.iwgang.countdownview.CountdownView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the root, confirm and price views.
        this.mLayoutBottom.setTag(null);
        this.mIncludeTitle = (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[3];
        setContainedBinding(mIncludeTitle);
        this.mTextConfirm.setTag(null);
        this.mTextPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The title include keeps separate dirty state, so it is invalidated along with this
        // binding.
        mIncludeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setOrderPay((com.welvenor.sharemall.data.entity.order.OrderPayEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderPay(@Nullable com.welvenor.sharemall.data.entity.order.OrderPayEntity OrderPay) {
        // A null entity is accepted; the next bind then passes a null price to both text views.
        this.mOrderPay = OrderPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.entity);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stores the listener without marking a dirty bit or requesting a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderPayShowPrice = null;
        // The entity is read once into a local so the price and the confirm text come from the
        // same object.
        com.welvenor.sharemall.data.entity.order.OrderPayEntity orderPay = mOrderPay;
        java.lang.String textViewResourcesGetStringRInfoSharemallConfirmPayOrderPayShowPrice = null;

        if ((dirtyFlags & 0x5L) != 0) {


                if (orderPay != null) {
                    // read orderPay.getShowPrice()
                    orderPayShowPrice = orderPay.getShowPrice();
                }


                // read @string/sharemall_confirm_pay, orderPay.getShowPrice()
                textViewResourcesGetStringRInfoSharemallConfirmPayOrderPayShowPrice = mTextConfirm.getResources().getString(R.string.sharemall_confirm_pay, orderPayShowPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Written only when bit 0x1 or 0x4 is set. For example, after setOrderPay alone the
            // flags are 0x1, and 0x1 & 0x5 = 0x1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextConfirm, textViewResourcesGetStringRInfoSharemallConfirmPayOrderPayShowPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextPrice, orderPayShowPrice);
        }
        executeBindingsOn(mIncludeTitle);
    }
}
