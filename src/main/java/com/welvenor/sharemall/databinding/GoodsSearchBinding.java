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
 * Base of the shop goods search layout, where goods are picked for the own shop: keyword field and
 * search button, the four sort headers with their arrows (ivPrice is iv_sort), the result list and
 * the basket button at the bottom (tvBasket, id tv_back), which shows the picked count and leaves
 * for the shop's goods manager. It has no variables.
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
    @NonNull
    public final TextView ivSearch;
    @NonNull
    public final ImageView ivPrice;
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
    public final TextView tvBasket;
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

    protected GoodsSearchBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, EditText etKeyword, ImageView ivBack, ImageView ivPopul,
            ImageView ivRebate, ImageView ivSales, TextView ivSearch, ImageView ivPrice,
            LinearLayout llBack, LinearLayout llPopul, LinearLayout llPrice, LinearLayout llRebate,
            LinearLayout llSales, LinearLayout llSearchResult, LinearLayout llSort,
            TextView tvBasket, TextView tvPopul, TextView tvPrice, TextView tvRebate,
            TextView tvSales, MyXRecyclerView xrvGoods) {
        super(bindingComponent, root, localFieldCount);
        this.etKeyword = etKeyword;
        this.ivBack = ivBack;
        this.ivPopul = ivPopul;
        this.ivRebate = ivRebate;
        this.ivSales = ivSales;
        this.ivSearch = ivSearch;
        this.ivPrice = ivPrice;
        this.llBack = llBack;
        this.llPopul = llPopul;
        this.llPrice = llPrice;
        this.llRebate = llRebate;
        this.llSales = llSales;
        this.llSearchResult = llSearchResult;
        this.llSort = llSort;
        this.tvBasket = tvBasket;
        this.tvPopul = tvPopul;
        this.tvPrice = tvPrice;
        this.tvRebate = tvRebate;
        this.tvSales = tvSales;
        this.xrvGoods = xrvGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
