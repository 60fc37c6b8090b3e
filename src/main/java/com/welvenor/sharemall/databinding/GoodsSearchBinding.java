/*
 * Declares the views of the goods search layout for a concrete binding to supply, which gives code
 * holding this abstract type direct access to each view. The subclass maps the layout and passes
 * every view to the protected constructor, which stores each one in a final field. onFieldChange
 * always returns false, so no observable field can trigger a rebind from this class.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

/**
 * Base of the goods search layout: keyword box, the four sort options with their labels and
 * arrows, and the result list. It has no variables.
 */
public abstract class GoodsSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText etKeyword;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPopul;
    @NonNull
    public final ImageView ivRebate;
    @NonNull
    public final ImageView ivSales;
    /**
     * Typed as a TextView despite the iv prefix, so it takes text and click handling, not image
     * calls.
     */
    @NonNull
    public final TextView ivSearch;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llPopul;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llRebate;
    @NonNull
    public final LinearLayout llSales;
    @NonNull
    public final LinearLayout llSearchResult;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvPopul;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRebate;
    @NonNull
    public final TextView tvSales;
    /**
     * The only list view this binding holds.
     */
    @NonNull
    public final MyXRecyclerView xrvData;

    /**
     * The parameters run in the same order as the fields. A subclass must pass its mapped views in
     * exactly this order, because many of them share a type and a swap would still compile.
     * localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected GoodsSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText etKeyword
            , ImageView ivBack
            , ImageView ivPopul
            , ImageView ivRebate
            , ImageView ivSales
            , TextView ivSearch
            , ImageView ivSort
            , LinearLayout llBack
            , LinearLayout llPopul
            , LinearLayout llPrice
            , LinearLayout llRebate
            , LinearLayout llSales
            , LinearLayout llSearchResult
            , LinearLayout llSort
            , TextView tvBack
            , TextView tvPopul
            , TextView tvPrice
            , TextView tvRebate
            , TextView tvSales
            , MyXRecyclerView xrvData
            ) {
        super(bindingComponent, root, localFieldCount);
        this.etKeyword = etKeyword;
        this.ivBack = ivBack;
        this.ivPopul = ivPopul;
        this.ivRebate = ivRebate;
        this.ivSales = ivSales;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.llBack = llBack;
        this.llPopul = llPopul;
        this.llPrice = llPrice;
        this.llRebate = llRebate;
        this.llSales = llSales;
        this.llSearchResult = llSearchResult;
        this.llSort = llSort;
        this.tvBack = tvBack;
        this.tvPopul = tvPopul;
        this.tvPrice = tvPrice;
        this.tvRebate = tvRebate;
        this.tvSales = tvSales;
        this.xrvData = xrvData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
