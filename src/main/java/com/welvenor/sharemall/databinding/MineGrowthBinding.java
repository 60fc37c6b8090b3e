/*
 * Holds final references to ten views of a collapsing-header layout, plus a protected
 * MineGrowthEntity variable that a subclass setter stores. A subclass maps the inflated tree and
 * passes every view, already cast, to the constructor. No observable fields are tracked, so
 * onFieldChange always returns false.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.data.entity.user.MineGrowthEntity;

public abstract class MineGrowthBinding extends ViewDataBinding {
    // variables
    protected MineGrowthEntity mineGrowth;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Typed as a plain View, so any view class the layout uses for this id fits.
     */
    @NonNull
    public final View llFilter;
    @NonNull
    public final MyXRecyclerView rvContent;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvBuyTips;
    @NonNull
    public final TextView tvJoinTips;
    @NonNull
    public final TextView tvNowShare;
    @NonNull
    public final TextView tvVipPower;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the subclass passes 0. The entity
     * field is left null here.
     */
    protected MineGrowthBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView ivBack, LinearLayout rootLayout, View llFilter, MyXRecyclerView rvContent, CollapsingToolbarLayout toolbarLayout, TextView tvBuyTips, TextView tvJoinTips, TextView tvNowShare, TextView tvVipPower) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.llFilter = llFilter;
        this.rvContent = rvContent;
        this.toolbarLayout = toolbarLayout;
        this.tvBuyTips = tvBuyTips;
        this.tvJoinTips = tvJoinTips;
        this.tvNowShare = tvNowShare;
        this.tvVipPower = tvVipPower;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
