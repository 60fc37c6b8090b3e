/*
 * Holds the all-goods screen's two views with ids, the all-goods text and the list, as public
 * final fields set once by the subclass constructor. It reports no observable-field changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class AllGoodsBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView tvAllGoods;
    @NonNull
    public final MyXRecyclerView xrvData;

    /**
     * The subclass passes localFieldCount 0, so no observable fields are tracked.
     */
    protected AllGoodsBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvAllGoods, MyXRecyclerView xrvData) {
        super(bindingComponent, root, localFieldCount);
        this.tvAllGoods = tvAllGoods;
        this.xrvData = xrvData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
