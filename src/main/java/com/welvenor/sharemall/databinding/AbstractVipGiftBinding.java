/*
 * Holds the views of a VIP gift cell (image, title, name, count, points and original price) plus
 * the gift and two flags to bind into them. Concrete subclasses supply setSelectedFlag(). The
 * constructor only stores the views it is given, and onFieldChange reports no changes, so no
 * observed field triggers a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;

public abstract class AbstractVipGiftBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView imageView;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView titleText;
    protected VIPGiftEntity gift;
    /**
     * Boxed, so both flags can be null as well as true or false, and code reading them must check
     * for null before unboxing.
     */
    protected Boolean selectedFlag;
    protected Boolean checkedFlag;

    protected AbstractVipGiftBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, RoundImageView imageView, TextView originalPriceText, TextView nameText, TextView countText, TextView pointsText, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
        this.originalPriceText = originalPriceText;
        this.nameText = nameText;
        this.countText = countText;
        this.pointsText = pointsText;
        this.titleText = titleText;
    }

    /**
     * Each subclass decides how the flag changes its views. The argument is marked Nullable, so
     * null has to be handled.
     */
    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
