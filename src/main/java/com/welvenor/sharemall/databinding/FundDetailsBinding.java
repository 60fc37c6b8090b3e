/*
 * Base for the fund details binding. It holds four detail-section LinearLayouts that the subclass
 * resolves from its mapped view array. There are no bound variables, and onFieldChange returns
 * false for every field, so no observed change ever triggers a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class FundDetailsBinding extends ViewDataBinding {


    protected FundDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backMoneyDetailsLayout, LinearLayout buyDetailsLayout, LinearLayout takeInDetailsLayout, LinearLayout takeOutDetailsLayout
    ) {
        // The local field count goes straight to the base class; the four views are kept as public
        // final fields for the screen to fill.
        super(_bindingComponent, _root, _localFieldCount);
        this.backMoneyDetailsLayout = backMoneyDetailsLayout;
        this.buyDetailsLayout = buyDetailsLayout;
        this.takeInDetailsLayout = takeInDetailsLayout;
        this.takeOutDetailsLayout = takeOutDetailsLayout;
    }

    @NonNull
    public final LinearLayout backMoneyDetailsLayout;
    @NonNull
    public final LinearLayout buyDetailsLayout;
    @NonNull
    public final LinearLayout takeInDetailsLayout;
    @NonNull
    public final LinearLayout takeOutDetailsLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
