/*
 * Declares the views of one order line item and the entity it displays. The layout embeds a second
 * binding of type ItemBaseBinding for its bar section. The constructor registers that binding as a
 * child, so the two rebind together. setOrderSkus is left to the concrete binding, which decides
 * how the entity reaches the views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public abstract class OrderSkusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivThumb;
    /**
     * Holds the nested layout's own binding rather than a plain view, so its views are reached
     * through includeBar's fields.
     */
    @NonNull
    public final ItemBaseBinding includeBar;
    @NonNull
    public final RelativeLayout layoutLeft;
    @NonNull
    public final RelativeLayout layoutRight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvSpec;
    /**
     * The entity last given to setOrderSkus, or null if none has been set.
     */
    @Nullable
    protected OrderSkusEntity orderSkus;

    protected OrderSkusBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivIcon
        , ImageView ivCheck
        , ImageView ivMore
        , ImageView ivThumb
        , ItemBaseBinding includeBar
        , RelativeLayout layoutLeft
        , RelativeLayout layoutRight
        , TextView tvName
        , TextView tvPrice
        , TextView tvCount
        , TextView tvSpec
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivCheck = ivCheck;
        this.ivMore = ivMore;
        this.ivThumb = ivThumb;
        this.includeBar = includeBar;
        // Registers includeBar as a child of this binding, so rebind requests raised by the
        // included binding are routed to this one.
        setContainedBinding(this.includeBar);
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvSpec = tvSpec;
    }
    /**
     * Subclasses store the entity here; the views are updated from it on the next binding pass.
     */
    public abstract void setOrderSkus(@Nullable OrderSkusEntity orderSkus);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
