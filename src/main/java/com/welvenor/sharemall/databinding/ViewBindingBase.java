/*
 * Holds the sort bar's views and the goods list as public final fields, handed in by a concrete
 * subclass. It adds a protected click listener field and an abstract setClickHandler for that
 * subclass to implement. Each option has a LinearLayout and a TextView. Popul, rebate and sales
 * also have an ImageView, llPrice and tvPrice have no image counterpart, and ivSort stands on its
 * own.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

/**
 * Base of the goods sort bar layout: the four sort options with their labels and arrows, and the
 * goods list under them. The click listener goes to all four options.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivPopul;
    @NonNull
    public final ImageView ivRebate;
    @NonNull
    public final ImageView ivSales;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final LinearLayout llPopul;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llRebate;
    @NonNull
    public final LinearLayout llSales;
    @NonNull
    public final RelativeLayout rlSort;
    @NonNull
    public final TextView tvPopul;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRebate;
    @NonNull
    public final TextView tvSales;
    @NonNull
    public final MyXRecyclerView xrvGoods;

    /**
     * Starts null and is annotated nullable, so any code reading it must handle a missing
     * listener.
     */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * Views are matched by position. Keep the subclass's arguments in this order, since the four
     * LinearLayouts or the four TextViews can be swapped without a compile error.
     */
    protected ViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivPopul
            , ImageView ivRebate
            , ImageView ivSales
            , ImageView ivSort
            , LinearLayout llPopul
            , LinearLayout llPrice
            , LinearLayout llRebate
            , LinearLayout llSales
            , RelativeLayout rlSort
            , TextView tvPopul
            , TextView tvPrice
            , TextView tvRebate
            , TextView tvSales
            , MyXRecyclerView xrvGoods
            ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPopul = ivPopul;
        this.ivRebate = ivRebate;
        this.ivSales = ivSales;
        this.ivSort = ivSort;
        this.llPopul = llPopul;
        this.llPrice = llPrice;
        this.llRebate = llRebate;
        this.llSales = llSales;
        this.rlSort = rlSort;
        this.tvPopul = tvPopul;
        this.tvPrice = tvPrice;
        this.tvRebate = tvRebate;
        this.tvSales = tvSales;
        this.xrvGoods = xrvGoods;
    }

    /**
     * Abstract, so the concrete binding supplies the body; null is accepted, per the annotation.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
