/*
 * Fills an order line from an OrderSkusEntity with an image, a product name, spec values, a price
 * and a formatted quantity, and shows titleText only for a seckill entry. setOrderSkus() stores
 * the entity, marks it dirty and schedules a rebind. executeBindings() reads every field once and
 * writes all six views in one pass, because the class has only this one variable.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds one OrderSkusEntity to an order line. Bit 0x1 of mDirtyFlags marks a new entity and 0x2 a
 * full rebind. executeBindings() acts when either bit is set, which is the 0x3 mask.
 */
public class OrderSkusItemBindingImpl extends OrderSkuItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: all seven views, the root included, are found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @NonNull
    private final com.welvenor.baselibrary.widget.RoundImageView imageView;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView numText;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public OrderSkusItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: container 0, image 1, titleText 2, name 3, values 4, price 5, quantity 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderSkusItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (com.welvenor.baselibrary.widget.RoundImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[4];
        this.valueText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.numText = (android.widget.TextView) bindings[6];
        this.numText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs the first full bind, so every view is filled even if setOrderSkus() is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending bits are replaced. 0x2 alone passes the 0x3
            // check in executeBindings(), so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            // Only entity is accepted, and any other id returns false; a value that is not an
            // OrderSkusEntity throws ClassCastException.
            setOrderSkus((com.welvenor.sharemall.data.entity.order.OrderSkusEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderSkus(@Nullable com.welvenor.sharemall.data.entity.order.OrderSkusEntity OrderSkus) {
        this.orderSkus = OrderSkus;
        synchronized (this) {
            // ORed so that a pending full-rebind bit survives alongside the entity bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and zeroed under the lock, so a setOrderSkus() call that lands during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.order.OrderSkusEntity orderSkus = this.orderSkus;
        java.lang.String entityImgUrl = null;
        java.lang.String numConvertJavaLangObjectStringNum = null;
        java.lang.String entityShowPrice = null;
        java.lang.String entityValueNames = null;
        java.lang.String numFormatXXNum = null;
        int entitySeckillVISIBLEGONE = 0;
        boolean entitySecKill = false;
        java.lang.String entitySpuName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null entity every string stays null and secKill stays false, so titleText is
            // hidden and the quantity format gets a null argument.
            if (orderSkus != null) {
                // read entity.imgUrl
                entityImgUrl = orderSkus.getImg_url();
                // read entity.num
                numConvertJavaLangObjectStringNum = orderSkus.getNum();
                // read entity.secKill
                entitySecKill = orderSkus.isSecKill();
                // read entity.spuName
                entitySpuName = orderSkus.getSpu_name();
                // read entity.showPrice
                entityShowPrice = orderSkus.getShowPrice();
                // read entity.valueNames
                entityValueNames = orderSkus.getValue_names();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (entitySecKill) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read @string/sharemall_format_x_num(entity.num)
            numFormatXXNum = numText.getResources().getString(R.string.sharemall_format_x_num, numConvertJavaLangObjectStringNum);
            // read entity.secKill ? View.VISIBLE : View.GONE
            entitySeckillVISIBLEGONE = entitySecKill ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, entityImgUrl);
            TextViewBindingAdapter.setText(this.nameText, entitySpuName);
            TextViewBindingAdapter.setText(this.valueText, entityValueNames);
            TextViewBindingAdapter.setText(this.priceText, entityShowPrice);
            TextViewBindingAdapter.setText(this.numText, numFormatXXNum);

            this.titleText.setVisibility(entitySeckillVISIBLEGONE);
        }
    }

}
