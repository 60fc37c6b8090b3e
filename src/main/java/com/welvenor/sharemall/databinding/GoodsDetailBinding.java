/*
 * Binds a goods detail row that embeds an included order-goods layout. setGoodsDetail stores the
 * entity, sets bit 0x1 and requests a rebind. executeBindings hands the entity to the included
 * binding, shows or hides buyStatusText depending on whether can_buy is present, then runs the
 * included binding's own pending work. Invalidation and pending checks both reach into the
 * included binding, which keeps the two in step.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public class GoodsDetailBinding extends GoodsDetailBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 includes the sharemall_item_order_goods layout, whose binding fills
        // slot 2 of the three.
        sIncludes.setIncludes(0
            , new String[] {"sharemall_item_order_goods"}
            , new int[] {2}
            , new int[] {R.layout.sharemall_item_order_goods});
    }
    // views
    @Nullable
    private final GoodsDetailBinding2 orderGoodsItem;

    public GoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.orderGoodsItem = (GoodsDetailBinding2) bindings[2];
        // Registers the included binding as contained by this one before it is bound.
        setContainedBinding(this.orderGoodsItem);
        this.buyStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGoodsDetail(@Nullable GoodsDetailedEntity goodsDetail) {
        this.goodsDetail = goodsDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.item == variableId) {
            setGoodsDetail((GoodsDetailedEntity) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsDetailedEntity goods = this.goodsDetail;
        long goodsDirty = dirtyFlags & 0x3L;
        int buyStatusVisibility = 0;

        if (goodsDirty != 0L) {
            // A missing entity is treated the same as a missing can_buy value.
            Object canBuy = goods != null ? goods.getCan_buy() : null;
            boolean canBuyNull = canBuy == null;

            if (goodsDirty != 0L) {
                dirtyFlags |= canBuyNull ? 0x8L : 0x4L;
            }
            // Any non-null can_buy hides buyStatusText; null leaves the visibility at 0, which is
            // View.VISIBLE.
            if (!canBuyNull) {
                buyStatusVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The included binding gets the same entity, null included, whenever the goods bit or
            // the full-rebind bit is set.
            this.orderGoodsItem.setGoodsDetailedEntity(goods);
            this.buyStatusText.setVisibility(buyStatusVisibility);
        }
        // Runs outside the mask, so the included binding's own dirty state is applied even when
        // only it changed.
        executeBindingsOn(orderGoodsItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well makes a full rebind reach its views too.
        orderGoodsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released; pending work in the included binding also counts.
        if (orderGoodsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flags: 0x1 goodsDetail, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
