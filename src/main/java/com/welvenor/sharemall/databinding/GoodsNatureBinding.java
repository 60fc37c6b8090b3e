/*
 * Base binding for a goods nature item. It exposes the icon and name views passed in by a
 * subclass, and holds the position, click listener and nature bean that the subclass setters store
 * for its executeBindings().
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public abstract class GoodsNatureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    /**
     * All three are written by GoodsNatureItemBinding's setters. Of these, only nature sets a
     * dirty bit there.
     */
    protected Integer position;
    protected View.OnClickListener clickListener;
    protected GoodsDetailedEntity.MeNaturesBean nature;


    protected GoodsNatureBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
