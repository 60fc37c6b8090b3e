/*
 * Fills a PayErrorGoods item. setGoods stores the value, marks bit 0x1 and requests a rebind, and
 * executeBindings() then writes the image, quantity, price, spec names and title from it. The
 * flags are read and cleared under the object lock, so a setGoods call made during a pass is kept
 * for the next one. There is no partial update: any dirty bit rewrites all five views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PriceUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.PayErrorGoods;

/**
 * Dirty bits: 0x1 goods, 0x2 full rebind; executeBindings() acts on either through the mask 0x3.
 */
public class PayErrorGoodsItemBindingImpl extends PayErrorGoodsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id without a binding expression, so every slot that mapBindings fills is a
     * bound view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public PayErrorGoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bound child views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PayErrorGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers decide which view becomes which base-class field; for example, slot 1
        // is image and slot 2 is titleText.
        super(bindingComponent, root, 0
            , (com.welvenor.baselibrary.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numText.setTag(null);
        this.priceText.setTag(null);
        this.valueNamesText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills all five views.
        invalidateAll();
    }

    /**
     * Published under BR.entity, which is the only id that setVariable accepts.
     */
    public void setGoods(@Nullable PayErrorGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.entity returns false, and a value that is not a PayErrorGoods fails
        // its cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setGoods((PayErrorGoods) variable);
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
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingElDStringNumTextGetResourcesGetStringRStringSharemallFormatXNumGoodsNum = null;
        java.lang.String androidDatabindingElDUtilsConvertStringToDoublePrice = null;
        // The goods field is read once into a local so that the whole pass uses one value.
        com.welvenor.sharemall.data.entity.good.PayErrorGoods goods = mGoods;
        java.lang.String goodsNum = null;
        java.lang.String goodsImage = null;
        java.lang.String value_names = null;
        java.lang.String goodsTitle = null;
        java.lang.String goodsPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods, every string stays null.
                if (goods != null) {
                    goodsNum = goods.getNum();
                    goodsImage = goods.getImage();
                    goodsTitle = goods.getTitle();
                    goodsPrice = goods.getPrice();
                    value_names = goods.getValue_names();
                }


                // The quantity is the single argument of sharemall_format_x_num.
                androidDatabindingElDStringNumTextGetResourcesGetStringRStringSharemallFormatXNumGoodsNum = numText.getResources().getString(R.string.sharemall_format_x_num, goodsNum);
                // The price string is parsed and then formatted, and it is shown with no resource
                // wrapped around it.
                androidDatabindingElDUtilsConvertStringToDoublePrice = PriceUtils.formatPrice(ListUtils.parseDouble(goodsPrice));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImage receives the image URL even when it is null.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.image, goodsImage);
            TextViewBindingAdapter.setText(this.numText, androidDatabindingElDStringNumTextGetResourcesGetStringRStringSharemallFormatXNumGoodsNum);
            TextViewBindingAdapter.setText(this.priceText, androidDatabindingElDUtilsConvertStringToDoublePrice);
            TextViewBindingAdapter.setText(this.valueNamesText, value_names);
            TextViewBindingAdapter.setText(this.titleText, goodsTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, which the 0x3 mask in executeBindings() always matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, including the all-ones starting value that the
     * constructor's invalidateAll() replaces.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
