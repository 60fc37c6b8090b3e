/*
 * Binds a VIPIncomeOrderEntity to one goods row: image, SKU text, a secKill badge, product name, a
 * formatted quantity and the price. setItem stores the entity, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under lock,
 * reads six values from the entity, and derives the badge visibility and the quantity string. It
 * writes all six views when either bit is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VIPIncomeOrderEntity;

public class VipIncomeGoodBinding extends VipIncomeGoodBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only fl_image is located by id, at slot 7. It is passed to the base class as imageFrame
        // but receives no bound value.
        viewsWithIds.put(R.id.fl_image, 7);
    }

    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final RoundImageView image;

    private long dirtyFlags = -1;

    public VipIncomeGoodBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 container, 1 image, 2 badge, 3 name, 4 price, 5 SKUs, 6 quantity, 7 image
        // frame. The super call orders them by the base constructor's parameters, not by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private VipIncomeGoodBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image = (com.welvenor.baselibrary.widget.RoundImageView) bindings[1];
        this.image.setTag(null);
        this.skusText.setTag(null);
        this.secKillBadge.setTag(null);
        this.nameText.setTag(null);
        this.numText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable VIPIncomeOrderEntity entity) {
        this.mItem = entity;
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
            setItem((VIPIncomeOrderEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setItem arriving mid-pass keeps
        // its bit set for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VIPIncomeOrderEntity itemEntity = this.mItem;
        boolean itemEntitySecKill = false;
        String itemEntitySpuName = null;
        String itemEntitySkus = null;
        String numViewResourcesGetStringSharemallFormatXNumItemEntityTotalNum = null;
        // These defaults hold when the entity is null: secKill false hides the badge, and a total
        // of 0 is still formatted into the quantity text.
        int itemEntityTotalNum = 0;
        String itemEntityImgUrl = null;
        int secKillBadgeViewVISIBLEGONE = 0;
        String itemEntityShowPrice = null;

        if ((dirtyFlags & 0x3l) != 0) {



                if (itemEntity != null) {
                    // read item.imgUrl
                    itemEntityImgUrl = itemEntity.getImg_url();
                    // read item.secKill
                    itemEntitySecKill = itemEntity.isSecKill();
                    // read item.spuName
                    itemEntitySpuName = itemEntity.getSpu_name();
                    // read item.skus
                    itemEntitySkus = itemEntity.getSkus();
                    // read item.showPrice
                    itemEntityShowPrice = itemEntity.getShowPrice();
                    // read item.totalNum
                    itemEntityTotalNum = itemEntity.getTotal_num();
                }


                // The branch bits 0x8 and 0x4 go only into the local copy of the flags, so they do
                // not change what hasPendingBindings reports.
                if((dirtyFlags & 0x3l) != 0) {
                    if(itemEntitySecKill) {
                            dirtyFlags |= 0x8l;
                    }
                    else {
                            dirtyFlags |= 0x4l;
                    }
                }
            // read secKill ? View.VISIBLE : View.GONE
            secKillBadgeViewVISIBLEGONE = ((itemEntitySecKill) ? (0) : (8));


                // Formatted on every entity or invalidate pass from the integer total. For
                // example, a total of 3 is passed as the single format argument, and a missing
                // entity passes 0.
                numViewResourcesGetStringSharemallFormatXNumItemEntityTotalNum = numText.getResources().getString(R.string.sharemall_format_x_num, itemEntityTotalNum);


        }
        if ((dirtyFlags & 0x3l) != 0) {

            // Example: an entity with secKill true and total 2 shows the badge and formats 2. A
            // later setItem(null) hides the badge, clears the texts and passes a null URL to
            // loadImage.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.image, itemEntityImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skusText, itemEntitySkus);
            this.secKillBadge.setVisibility(secKillBadgeViewVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemEntitySpuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, numViewResourcesGetStringSharemallFormatXNumItemEntityTotalNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemEntityShowPrice);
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
        // True from construction until the first pass, and true again after any setItem or
        // invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
