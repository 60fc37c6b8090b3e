/*
 * Binds the refund detail screen on top of the order-sku binding: views are mapped from one root
 * with a title-bar include, setOrderSkus stores the entity and raises a dirty bit, and
 * executeBindings hides or shows layoutLeft by the entity's status before delegating to the
 * included title-bar binding. A click listener set through setVariable is applied at once to both
 * refund type rows rather than through the dirty-flag cycle. Invalidation and pending checks both
 * cascade into the include.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public class RefundDetailBinding2 extends OrderSkusBinding {

    /**
     * Twelve slots; setIncludes says the root in slot 0 contains one sharemall_include_title_bar
     * include, whose binding lands in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"},
                new int[]{2}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 11; slot 1 has no id entry and is found by its tag.
        sViewsWithIds.put(R.id.rl_refund_only_money, 3);
        sViewsWithIds.put(R.id.iv_refund_only_money, 4);
        sViewsWithIds.put(R.id.tv_refund_only_money, 5);
        sViewsWithIds.put(R.id.tv_refund_only_money_info, 6);
        sViewsWithIds.put(R.id.iv_refund_only_money_more, 7);
        sViewsWithIds.put(R.id.iv_refund_good_money, 8);
        sViewsWithIds.put(R.id.tv_refund_good_money, 9);
        sViewsWithIds.put(R.id.tv_refund_good_money_info, 10);
        sViewsWithIds.put(R.id.iv_refund_good_money_more, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // 利用脏标识变量 实现局部更新界面
    private long mDirtyFlags = -1;

    public RefundDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private RefundDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ItemBaseBinding) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // 初始化属性信息
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 requests a full rebind and 0x2 is raised by setOrderSkus; executeBindings tests
            // mask 6, the two combined.
            mDirtyFlags = 0x4L;
        }
        // The included title bar keeps its own flags, so it is invalidated separately to be
        // rebound on the next pass.
        includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings drives it.
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setOrderSkus((OrderSkusEntity) variable);
        } else if (BR.clickListener == variableId) {
            // The screen's listener goes to the two refund type rows.
            layoutLeft.setOnClickListener((View.OnClickListener) variable);
            // The same listener instance serves both rows, so it tells them apart by the view it
            // receives.
            layoutRight.setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderSkus(@Nullable OrderSkusEntity orderSkus) {
        this.orderSkus = orderSkus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 更新项对应的 数据项信息
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OrderSkusEntity orderSkus = this.orderSkus;
        // 声明局部变量
        int anIntTemp = 0;
        int anInt = 0;

        if ((dirtyFlags & 6) != 0) {
            if (orderSkus != null) {
                // A null entity leaves status 0, which is treated like any status other than 1.
                anInt = orderSkus.getStatus();
            }
            boolean aBoolean = anInt == 1;
            if ((dirtyFlags & 6) != 0) {
                if (aBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Status 1 gives 8 (View.GONE), removing layoutLeft from the layout; every other
            // status gives 0 (View.VISIBLE), so for example status 2 keeps the row shown.
            if (aBoolean) {
                anIntTemp = 8;
            } else {
                anIntTemp = 0;
            }
        }
        // 处理数据的绑定
        if ((0x6L & dirtyFlags) != 0) {
            layoutLeft.setVisibility(anIntTemp);
        }

        // 代理绑定的处理流程
        executeBindingsOn(includeBar);

    }

}
