/*
 * Binds a GoodsDetailedEntity to a goods detail header: title, price, a buy-count line and the
 * shop's full name, plus a postage text view handed to the base class. setGoodsDetailed marks bit
 * 0x1 dirty, and invalidateAll marks bit 0x2. executeBindings reads the entity and its nested shop
 * under separate null checks and formats the buy count from a string resource. It writes all four
 * texts whenever either bit is set.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public class GoodsDetailInfoBinding extends com.welvenor.sharemall.databinding.GoodsDetailBaseBinding2 {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only tv_postage is located by id, so mapBindings puts that view at slot 5, which becomes
        // the base class's constructor argument.
        viewsWithIds.put(R.id.tv_postage, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final com.welvenor.sharemall.widget.GoodsTitleSkinTextView title;
    @NonNull
    private final com.welvenor.sharemall.widget.MoneyUnitTextView price;
    @NonNull
    private final android.widget.TextView buyNum;
    @NonNull
    private final android.widget.TextView shopName;

    /**
     * Bit 0x1 marks a new entity and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1;

    public GoodsDetailInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 container, 1 title, 2 price, 3 buy count, 4 shop name, 5 postage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private GoodsDetailInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.title = (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[1];
        this.title.setTag(null);
        this.price = (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[2];
        this.price.setTag(null);
        this.buyNum = (android.widget.TextView) bindings[3];
        this.buyNum.setTag(null);
        this.shopName = (android.widget.TextView) bindings[4];
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The entity goes into goods, a field of the base class. The change is announced under
     * BR.entity.
     */
    public void setGoodsDetailed(@Nullable GoodsDetailedEntity goodsDetailed) {
        this.goods = goodsDetailed;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setGoodsDetailed((GoodsDetailedEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter racing with this pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailedEntity goodsDetailedEntity = this.goods;

        String goodsDetailedEntityTitle = null;
        String goodsDetailedEntityShopFullname = null;
        String goodsDetailedEntityDealNum = null;
        String goodsDetailedEntityShowPrice = null;
        String buyNumViewResourcesGetStringSharemallFormatBuyPeopleNumGoodsDetailedEntityDealNum = null;
        com.welvenor.sharemall.data.entity.StoreEntity shopGoodsDetailedEntityShop = null;

        if ((dirtyFlags & 0x3l) != 0) {

            if (goodsDetailedEntity != null) {
                goodsDetailedEntityTitle = goodsDetailedEntity.getTitle();
                shopGoodsDetailedEntityShop = goodsDetailedEntity.getShop();
                goodsDetailedEntityDealNum = goodsDetailedEntity.getDeal_num();
                goodsDetailedEntityShowPrice = goodsDetailedEntity.getShowPrice();
            }

            // The shop check is separate from the entity check. A missing entity leaves the shop
            // null, and an entity with no shop leaves the full name null, so the shop name view is
            // cleared in both cases.
            if (shopGoodsDetailedEntityShop != null) {
                goodsDetailedEntityShopFullname = shopGoodsDetailedEntityShop.getFull_name();
            }

            // This is formatted on every entity or invalidate pass with the deal count as its
            // argument, even when the entity is null and that argument is null. The buy-count view
            // therefore always receives a string built from the resource.
            buyNumViewResourcesGetStringSharemallFormatBuyPeopleNumGoodsDetailedEntityDealNum = buyNum.getResources().getString(R.string.sharemall_format_buy_people_num, goodsDetailedEntityDealNum);
        }
        // Example: setGoodsDetailed on a bound view leaves the flags at 0x1. Since 0x1 & 0x3 is
        // nonzero, all four texts are rewritten, and they are cleared when the entity is null.
        if ((dirtyFlags & 0x3l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, goodsDetailedEntityTitle);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, goodsDetailedEntityShowPrice);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyNum, buyNumViewResourcesGetStringSharemallFormatBuyPeopleNumGoodsDetailedEntityDealNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, goodsDetailedEntityShopFullname);

        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, so it is true from construction until
        // the first executeBindings pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
