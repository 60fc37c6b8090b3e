/*
 * Binds a layout where a mail number and mail name from a RefundDetailsEntity fill an edit box and
 * a text view. It also passes an OrderSkusEntity to the included goods item layout, and attaches
 * one click listener to the choose row and the submit text. Each setter stores its value, ORs a
 * bit into mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose bit, or the full-rebind bit from
 * invalidateAll, is set. After that it runs the title bar and goods item bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class ChooseLogisticBinding extends LogisticBinding {
    /**
     * Nine view slots: the title bar layout is included under slot 0 and filled into slot 4, and
     * the order goods item is included under slot 1 and filled into slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(9);
    /**
     * Views found by id rather than by binding tag, mapped to slots 6 to 8 of the array that
     * mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{4}, new int[]{R.layout.sharemall_include_title_bar});
        sIncludes.setIncludes(1, new String[]{"sharemall_item_order_skus_goods"}, new int[]{5}, new int[]{R.layout.sharemall_item_order_skus_goods});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_choose_logistic_company, 6);
        sViewsWithIds.put(R.id.rv_img, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    /**
     * Child binding for the included goods layout; it receives the order SKUs during
     * executeBindings and is run and invalidated together with this binding.
     */
    @Nullable
    private final OrderSkuItemBinding skusGoods;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Field initializers run after the super constructor, so this starts with every bit set, but
     * the constructor's invalidateAll() then replaces it with the full-rebind bit 8 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept until executeBindings applies it, so a listener set before the first pass still reaches
     * both views.
     */
    @Nullable
    private View.OnClickListener mClickListener;

    public ChooseLogisticBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree once and returns the nine-slot array that the
        // private constructor casts from.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ChooseLogisticBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 父类构造函数
        super(bindingComponent, view, 1
                , (EditText) bindings[3]
                , (ItemBaseBinding) bindings[4]
                , (RelativeLayout) bindings[6]
                , (MyRecyclerView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[8]);
        // Clears the tag the layout used to locate this view during mapping; the same is done for
        // the root, content layout and mail name text.
        this.inputEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.skusGoods = (OrderSkuItemBinding) bindings[5];
        // 调用父类的父类，绑定局部数据
        this.setContainedBinding(this.skusGoods);
        this.mailNameText.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty and schedules the first pass, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    /**
     * Routes a generic variable id to its typed setter; a value of the wrong type fails the cast
     * with ClassCastException, and an unknown id returns false so the caller knows it was not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.entity == variableId) {
            this.setOrderSkus((OrderSkusEntity) variable);
        } else if (BR.refundDetails == variableId) {
            this.setRefundDetails((RefundDetailsEntity) variable);
        } else if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 修改实体，改变状态数据值
     *
     * @param orderSkus 订单实体
     */
    @Override
    public void setOrderSkus(@Nullable OrderSkusEntity orderSkus) {
        // The field is written before the bit is set under the lock, so a pass that later takes
        // bit 2 under the same lock also sees this value.
        this.orderSkus = orderSkus;
        synchronized (this) {
            // Bits: 2 is the order SKUs, 4 is the refund details, 8 is a full rebind and 16 is the
            // click listener.
            this.mDirtyFlags |= 2L;
        }
        // Observers hear BR.entity, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(BR.entity);
        // Only schedules executeBindings, so several setters called in a row fold into one pass.
        super.requestRebind();
    }

    /**
     * The screen's listener goes to the company row and the submit button (bit 16).
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * 修改实体，改变状态数据值
     *
     * @param refundDetails 退款详情
     */
    @Override
    public void setRefundDetails(@Nullable RefundDetailsEntity refundDetails) {
        this.refundDetails = refundDetails;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.refundDetails);
        super.requestRebind();
    }

    /**
     * 绑定布局
     */
    @Override
    protected void executeBindings() {
        // Take and clear the bits in one locked step; a setter that runs during this pass sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderSkusEntity entity = this.orderSkus;
        RefundDetailsEntity refundDetailsEntity = this.refundDetails;
        String entityMailNo = null;
        String entityMailName = null;
        // 12 is the refund-details bit 4 plus the full bit 8; with no refund details both texts
        // are set to null.
        if ((dirtyFlags & 12) != 0) {
            if (refundDetailsEntity != null) {
                entityMailNo = refundDetailsEntity.getMail_no();
                entityMailName = refundDetailsEntity.getMail_name();
            }
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, entityMailNo);
            TextViewBindingAdapter.setText(this.mailNameText, entityMailName);
        }
        // 10 is the order-SKUs bit 2 plus the full bit 8, and a null entity is passed on as well.
        // Example: setOrderSkus then setClickListener before a pass leave 18; 18 & 12 is 0 so the
        // texts are skipped, 18 & 10 is 2 so the goods item is updated, and 18 & 24 is 16 so the
        // listeners are set.
        if ((dirtyFlags & 10) != 0) {
            skusGoods.setOrderSkus(entity);
        }
        // 24 is listener bit 16 plus full bit 8.
        if ((dirtyFlags & 24) != 0) {
            this.chooseLayout.setOnClickListener(this.mClickListener);
            this.submitText.setOnClickListener(this.mClickListener);
        }
        // Both included layouts are handed to executeBindingsOn on every pass, whatever bits were
        // set here.
        executeBindingsOn(titleBar);
        executeBindingsOn(skusGoods);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either included layout still has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        //子布局数据
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (skusGoods.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full bit 8 alone passes the 12, 10 and 24 masks, so
            // every branch of executeBindings runs.
            this.mDirtyFlags = 8L;
        }
        //子布局数据
        titleBar.invalidateAll();
        skusGoods.invalidateAll();
        super.requestRebind();
    }
}
