/*
 * Abstract binding base for a layout whose only exposed view is a name TextView. It also has a
 * goods-detail entity field for a subclass to set and display.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public abstract class GoodsDetailBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    /**
     * Left for a subclass to assign and bind; nothing in this class reads it.
     */
    protected GoodsDetailedEntity goods;

    protected GoodsDetailBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
