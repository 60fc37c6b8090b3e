/*
 * Base for a seckill item card made of a label, a MoneyUnitTextView price, a remark line and a
 * FrameLayout, with the item entity and a share flag as variables. The subclass resolves the views
 * and passes them here, where they are kept in final fields. On rebind, the subclass binds the
 * entity's fields into them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.floor.SeckillItemList;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class AbstractSeckillItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final MoneyUnitTextView priceText;
    @NonNull
    public final TextView remarkText;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Stored by the subclass's setShareShow, but the subclass's rebind takes share visibility from
     * the item's own getShareShow rather than from this field.
     */
    protected Boolean shareShow;
    protected SeckillItemList seckillItem;

    protected AbstractSeckillItemBinding(DataBindingComponent bindingComponent,
                                         View root, int localFieldCount,
                                         FrameLayout rootLayout, TextView labelText, MoneyUnitTextView priceText,
                                         TextView remarkText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.priceText = priceText;
        this.remarkText = remarkText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
