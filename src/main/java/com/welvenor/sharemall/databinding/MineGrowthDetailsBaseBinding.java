/*
 * Abstract binding for a growth-detail row. It holds the type text view, the details entity and a
 * position, which the subclass fills in and binds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class MineGrowthDetailsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView typeText;
    // variables
    protected int position;
    protected com.welvenor.sharemall.data.entity.user.MineGrowthDetailsEntity details;

    protected MineGrowthDetailsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView typeText
    ) {
        super(bindingComponent, root, localFieldCount);
            this.typeText = typeText;
    }

    /**
     * Returns false because nothing here is observable, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
