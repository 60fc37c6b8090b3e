/*
 * Holds final references to ten views of a layout, plus a protected click listener variable that a
 * subclass setter fills and reads. A subclass maps the inflated view tree into an array and passes
 * every view, already cast, to the constructor. No observable fields are tracked, so onFieldChange
 * always returns false. Rebinding therefore happens only through the dirty flags the subclass
 * keeps.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CartEditBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener clickListener;
    @NonNull
    public final ImageView ivAll;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final LinearLayout llFooterDelete;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final TextView tvAddGoods;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvDelete;

    /**
     * Views arrive already cast, in this parameter order rather than slot order. localFieldCount
     * is forwarded to ViewDataBinding unchanged, and the subclass passes 0. The clickListener
     * field is not set here; it stays null until the subclass setter runs.
     */
    protected CartEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivAll, LinearLayout llAll, LinearLayout rootLayout, LinearLayout llFooter, LinearLayout llFooterDelete, RecyclerView rvGoods, TextView tvAddGoods, TextView tvAll, TextView tvComplete, TextView tvDelete) {
        super(bindingComponent, root, localFieldCount);
        this.ivAll = ivAll;
        this.llAll = llAll;
        this.rootLayout = rootLayout;
        this.llFooter = llFooter;
        this.llFooterDelete = llFooterDelete;
        this.rvGoods = rvGoods;
        this.tvAddGoods = tvAddGoods;
        this.tvAll = tvAll;
        this.tvComplete = tvComplete;
        this.tvDelete = tvDelete;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
