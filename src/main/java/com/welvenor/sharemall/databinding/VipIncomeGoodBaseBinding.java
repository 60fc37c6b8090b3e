/*
 * Abstract data-binding base for one goods row of a VIP income order. It holds the bound order
 * entity in mItem and exposes the image frame and five text views. The abstract setItem lets a
 * parent binding that knows only this base type, such as VipIncomeOrderBinding with its included
 * goods row, push an entity down without knowing the concrete class.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welvenor.sharemall.data.entity.vip.VIPIncomeOrderEntity;

public abstract class VipIncomeGoodBaseBinding extends android.databinding.ViewDataBinding {

    protected VIPIncomeOrderEntity mItem;

    @NonNull
    public final android.widget.FrameLayout imageFrame;
    @NonNull
    public final android.widget.TextView skusText;
    @NonNull
    public final android.widget.TextView secKillBadge;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.TextView priceText;

    protected VipIncomeGoodBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.FrameLayout imageFrame
        , android.widget.TextView skusText
        , android.widget.TextView secKillBadge
        , android.widget.TextView nameText
        , android.widget.TextView numText
        , android.widget.TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFrame = imageFrame;
        this.skusText = skusText;
        this.secKillBadge = secKillBadge;
        this.nameText = nameText;
        this.numText = numText;
        this.priceText = priceText;
    }

    /**
     * VipIncomeGoodBinding implements this by storing the entity, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setItem(@Nullable VIPIncomeOrderEntity entity);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
