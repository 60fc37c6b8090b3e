/*
 * Binds one VIP income order card. The order entity fills the creation time, status, income and
 * price texts and is also handed to an included goods-row binding, a click listener goes on the
 * root layout, and the hide-empty flag controls the status view. Each setter sets its own dirty
 * bit (order 0x1, listener 0x2, hide-empty 0x4), and invalidateAll sets 0x8, which is part of
 * every mask. executeBindings clears the bits under lock, applies only the groups whose bits are
 * set, then runs the included binding's pending work in the same pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VIPIncomeOrderEntity;

public class VipIncomeOrderBinding extends VipIncomeListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0, the root layout, includes one layout whose binding goes into slot 6. rv_goods is
        // found by id at slot 7, giving eight slots in all.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"sharemall_item_vip_income_good"}, new int[]{6}, new int[]{R.layout.sharemall_item_vip_income_good});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_goods, 7);
    }

    /**
     * Binding of the included goods row. It gets the order through the abstract setItem, and its
     * dirty state is folded into this binding's invalidateAll and hasPendingBindings.
     */
    @Nullable
    private final com.welvenor.sharemall.databinding.VipIncomeGoodBaseBinding goodsItem;

    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final android.widget.TextView createTime;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView totalIncome;
    @NonNull
    private final android.widget.TextView totalPrice;

    private long dirtyFlags = -1;

    public VipIncomeOrderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private VipIncomeOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.welvenor.sharemall.widget.MyRecyclerView) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.goodsItem = (com.welvenor.sharemall.databinding.VipIncomeGoodBaseBinding) bindings[6];
        // Marks this binding as the container of the goods row binding, so rebind requests from
        // that row go through this one.
        setContainedBinding(this.goodsItem);
        this.statusView = (android.widget.TextView) bindings[1];
        this.statusView.setTag(null);
        this.createTime = (android.widget.TextView) bindings[2];
        this.createTime.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.totalIncome = (android.widget.TextView) bindings[4];
        this.totalIncome.setTag(null);
        this.totalPrice = (android.widget.TextView) bindings[5];
        this.totalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setOrder(@Nullable VIPIncomeOrderEntity order) {
        this.mOrder = order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles the entity, clickListener and hideEmpty ids. Any other id returns false without
        // touching any state.
        if (BR.entity == variableId) {
            setOrder((VIPIncomeOrderEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.hideEmpty == variableId) {
            setHideEmpty((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHideEmpty(@Nullable Boolean hideEmpty) {
        this.mHideEmpty = hideEmpty;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.hideEmpty);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VIPIncomeOrderEntity orderEntity = this.mOrder;

        String orderEntityCreateTime = null;
        String orderEntityStatusToString = null;
        String totalIncomeViewResourcesGetStringSharemallVipOrderTotalIncomeOrderEntityTotalNum = null;
        View.OnClickListener clickListener = this.mClickListener;
        String totalPriceViewResourcesGetStringSharemallFormatMoneyOrderEntityTotalPrice = null;
        int orderEntityTotalNum = 0;
        String orderEntityTotalPrice = null;
        Boolean hideEmpty = this.mHideEmpty;
        int statusViewVisibility = 0;


        // Mask 0x9 is order plus invalidate. With a null order, the money and income strings are
        // still formatted, using a null price and a total of 0.
        if ((dirtyFlags & 0x9l) != 0) {


                if (orderEntity != null) {
                    // read order.createTime
                    orderEntityCreateTime = orderEntity.getCreate_time();
                    // read order.statusToString
                    orderEntityStatusToString = orderEntity.getStatusToString();
                    // read order.totalPrice
                    orderEntityTotalPrice = orderEntity.getTotal_price();
                    // read order.totalNum
                    orderEntityTotalNum = orderEntity.getTotal_num();
                }


                totalPriceViewResourcesGetStringSharemallFormatMoneyOrderEntityTotalPrice = totalPrice.getResources().getString(R.string.sharemall_format_money, orderEntityTotalPrice);


                totalIncomeViewResourcesGetStringSharemallVipOrderTotalIncomeOrderEntityTotalNum = totalIncome.getResources().getString(R.string.sharemall_vip_order_total_income, orderEntityTotalNum);


        }

        // Mask 0xc is hide-empty plus invalidate. safeUnbox turns a null flag into false, so only
        // a true flag changes the visibility from 0 to 8.
        if ((dirtyFlags & 0xcl) != 0) {
            // statusView is gone while hideEmpty is true
            boolean hideEmptyUnboxed = ViewDataBinding.safeUnbox(hideEmpty);
            // Bits 0x20 and 0x10 are set only in the local copy and are not part of any mask
            // tested below.
            if ((dirtyFlags & 0xcl) != 0) {
                if (hideEmptyUnboxed) {
                    dirtyFlags |= 0x20l;
                } else {
                    dirtyFlags |= 0x10l;
                }
            }
            if (hideEmptyUnboxed) {
                statusViewVisibility = 8;
            }
        }


        // Mask 0xa is listener plus invalidate. Example: after setClickListener alone the flags
        // are 0x2. Then 0x2 & 0xa is nonzero, but 0x2 & 0x9 and 0x2 & 0xc are 0, so only the click
        // listener is reattached.
        if ((dirtyFlags & 0xal) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9l) != 0) {

            // The goods row receives the same order object, and its own bindings run in
            // executeBindingsOn below.
            goodsItem.setItem(orderEntity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, orderEntityCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderEntityStatusToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalIncome, totalIncomeViewResourcesGetStringSharemallVipOrderTotalIncomeOrderEntityTotalNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, totalPriceViewResourcesGetStringSharemallFormatMoneyOrderEntityTotalPrice);
        }
        if ((dirtyFlags & 0xcl) != 0) {

            this.statusView.setVisibility(statusViewVisibility);
        }
        // Runs last on every pass, so the goods row applies the setItem call above before this
        // pass ends.
        executeBindingsOn(this.goodsItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8l;
        }
        // The included row is invalidated too, so a full rebind here also rewrites every goods-row
        // view.
        goodsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the goods row counts as pending here, so callers checking this binding
        // see the child's state too.
        if (goodsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
