/*
 * Binds a shop-cart payment screen. The constructor maps 22 layout slots, hands 21 of them,
 * including the title bar include, to the superclass, and keeps only the root layout here. The
 * three variables are stored in superclass fields without dirty bits, and the click listener is
 * attached at once to the coupon row and the pay button by id lookup. executeBindings does nothing
 * but rebind the title include.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;

public class ShopCartPaymentBinding extends OrderActivityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root, 1 is the title bar include inside it, and 2 to 21 are views
        // found by id. No other view carries a tag, so only the root's tag is cleared below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[] {"sharemall_include_title_bar"}, new int[] {1}, new int[] {com.welvenor.sharemall.R.layout.sharemall_include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvenor.sharemall.R.id.nsv, 2);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.rv_order, 3);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.rl_integral, 4);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_coin, 5);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_coin_hint, 6);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.switch_button_yubi, 7);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.rl_coupon, 8);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_coupon, 9);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_select_coupon, 10);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_coupon_can_use, 11);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.iv_coupon_right, 12);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.rl_balance, 13);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_balance, 14);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.switch_balance, 15);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.cb_wechat, 16);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.cb_ali, 17);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.ll_payment, 18);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_total_price, 19);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_payment_money, 20);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_payment, 21);
    }
    /**
     * Apart from the starting -1 and the 0 written by executeBindings, only 0x10 from
     * invalidateAll is ever stored; executeBindings reads and clears the flags without testing any
     * bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRelativeRoot;

    public ShopCartPaymentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 22-slot array from the layout's tags and ids before the private constructor
        // assigns the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ShopCartPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for ViewDataBinding; the views follow the superclass
        // constructor's parameter order, not their slot order.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[16]
            , (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.welvenor.sharemall.widget.SwitchStateButton) bindings[15]
            , (com.welvenor.sharemall.widget.SwitchStateButton) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        this.mRelativeRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRelativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidates the title include too, since it is the only include this binding rebinds.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setShopCart((com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.useIntegral == variableId) {
            // The cast unboxes to boolean, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setUseIntegral((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCart(@Nullable com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity ShopCart) {
        // Stores the cart only; no dirty bit is set and executeBindings never reads it.
        this.shopCart = ShopCart;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // The screen's listener goes to the platform coupon row and the pay button.
        getRoot().findViewById(com.welvenor.sharemall.R.id.rl_coupon).setOnClickListener(ClickListener);
        getRoot().findViewById(com.welvenor.sharemall.R.id.tv_payment).setOnClickListener(ClickListener);
    }
    public void setUseIntegral(boolean UseIntegral) {
        // Stores the flag only; nothing in this binding reads it back.
        this.useIntegral = UseIntegral;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds only the title include after clearing the flags; no view of this layout is
        // written here.
        executeBindingsOn(titleBar);
    }
}
