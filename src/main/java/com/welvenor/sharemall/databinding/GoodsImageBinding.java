/*
 * Base binding for a full image view with remark and confirm texts. It keeps the three views
 * passed from the subclass constructor and the goods entity that GoodsImageBindingImpl stores
 * through setGoods and later reads for its image URL.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public abstract class GoodsImageBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivImage;

    /**
     * tvRemark and tvConfirm are not written by GoodsImageBindingImpl; any text or listener on
     * them must be set by the code that holds the binding.
     */
    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvConfirm;

    protected GoodsDetailedEntity goods;

    protected GoodsImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundImageView ivImage
        , TextView tvRemark
        , TextView tvConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvRemark = tvRemark;
        this.tvConfirm = tvConfirm;
    }
    public abstract void setGoods(@Nullable GoodsDetailedEntity goods);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
