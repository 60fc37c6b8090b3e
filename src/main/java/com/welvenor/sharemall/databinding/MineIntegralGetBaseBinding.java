/*
 * Abstract binding for an integral-earning row. It holds the icon, name, type text and divider
 * views, along with the entity the subclass binds into them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MineIntegralGetBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView typeText;
    /**
     * No binding step in the subclass writes to the divider; it is only located by id.
     */
    @NonNull
    public final View dividerView;
    // variables
    protected com.welvenor.sharemall.data.entity.user.MineIntegralGetEntity details;

    protected MineIntegralGetBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView nameText
        , android.widget.TextView typeText
        , android.view.View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
            this.iconView = iconView;
            this.nameText = nameText;
            this.typeText = typeText;
            this.dividerView = dividerView;
    }

    /**
     * Returns false since no observable field is tracked; rebinding comes only from the subclass's
     * setter and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
