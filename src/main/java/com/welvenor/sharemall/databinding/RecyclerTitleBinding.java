/*
 * Abstract binding base that keeps a MyRecyclerView and a TextView passed in by a subclass, as
 * ShopCartListBinding does with its rv_shop_cart and tv_title_like views. It declares no
 * variables, and onFieldChange always returns false, so nothing here schedules a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MyRecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    protected RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MyRecyclerView recyclerView
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
