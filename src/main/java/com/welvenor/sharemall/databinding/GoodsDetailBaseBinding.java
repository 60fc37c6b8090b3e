/*
 * Holds the root layout, the buyStatusText view and the goodsDetail variable for a goods detail
 * layout. A subclass maps the views, stores the entity and binds it. A field change reports no
 * rebind because no observable fields are registered.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public abstract class GoodsDetailBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView buyStatusText;
    // variables
    protected GoodsDetailedEntity goodsDetail;

    protected GoodsDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , TextView buyStatusText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.buyStatusText = buyStatusText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
