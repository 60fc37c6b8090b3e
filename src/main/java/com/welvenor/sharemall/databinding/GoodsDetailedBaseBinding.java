/*
 * Abstract base for the goods detail binding. It holds final references to the layout's views,
 * including the binding of an included group-buy layout, and the protected variables goods,
 * groupItem and clickListener that a subclass binds. The subclass passes every view to the
 * constructor already cast from its mapped bindings array, and it implements setGroupItem and the
 * binding pass. Observable field changes never trigger a rebind here, because onFieldChange always
 * returns false.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class GoodsDetailedBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSecondKill;
    @NonNull
    public final CountdownView cvTime;
    @NonNull
    public final CountdownView cvTimeGroup;
    @NonNull
    public final FlexboxLayout flCoupon;
    /**
     * Binding of the included group-buy layout; GoodsDetailedBinding2 forwards its click listener
     * to it and runs its pending pass at the end of each of its own passes.
     */
    @NonNull
    public final GroupBuyBaseBinding groupBinding;
    @NonNull
    public final ImageView ivSec;
    @NonNull
    public final LinearLayout llLimit;
    @NonNull
    public final LinearLayout llCountdown;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final RelativeLayout rlCountdown;
    @NonNull
    public final RelativeLayout rlLimit;
    @NonNull
    public final TagFlowLayout tflLabel;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvGroupLimit;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPostage;
    @NonNull
    public final MoneyUnitTextView moneyUnitPrice;
    @NonNull
    public final TextView tvProperty;
    @NonNull
    public final TextView tvSeckillDes;
    @NonNull
    public final TextView tvSeckillState;
    @NonNull
    public final TextView tvSpike;
    @NonNull
    public final TextView tvGroupTips;
    // variables
    protected GoodsDetailedEntity goods;
    /**
     * Written only through setGroupItem; GoodsDetailedBinding2 takes group visibility from
     * goods.isGroupItem() instead of from this value.
     */
    protected Boolean groupItem;
    /**
     * GoodsDetailedBinding2 gives this one listener to several rows, the shop name and the
     * included group binding.
     */
    protected View.OnClickListener clickListener;
    /**
     * localFieldCount sizes ViewDataBinding's table of observed local fields;
     * GoodsDetailedBinding2 passes 1. The view arguments must come in the declared order, because
     * many of them share a type.
     */
    protected GoodsDetailedBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       ConstraintLayout clSecondKill,
                                       CountdownView cvTime,
                                       CountdownView cvTimeGroup,
                                       FlexboxLayout flCoupon,
                                       GroupBuyBaseBinding groupBinding, ImageView ivSec,
                                       LinearLayout llLimit,
                                       LinearLayout llCountdown,
                                       LinearLayout llPrice,
                                       LinearLayout llShare,
                                       RelativeLayout rlCountdown,
                                       RelativeLayout rlLimit,
                                       TagFlowLayout tflLabel,
                                       TextView tvShopName,
                                       TextView tvGroupLimit,
                                       TextView tvOldPrice, TextView tvPostage,
                                       MoneyUnitTextView moneyUnitPrice,
                                       TextView tvProperty,
                                       TextView tvSeckillDes, TextView tvSeckillState,
                                       TextView tvSpike,
                                       TextView tvGroupTips) {
        super(bindingComponent, root, localFieldCount);
        this.clSecondKill = clSecondKill;
        this.cvTime = cvTime;
        this.cvTimeGroup = cvTimeGroup;
        this.flCoupon = flCoupon;
        this.groupBinding = groupBinding;
        // Registering the included binding as contained ties it to this parent binding, so it is
        // handled as part of this binding rather than as a separate root.
        setContainedBinding(this.groupBinding);
        this.ivSec = ivSec;
        this.llLimit = llLimit;
        this.llCountdown = llCountdown;
        this.llPrice = llPrice;
        this.llShare = llShare;
        this.rlCountdown = rlCountdown;
        this.rlLimit = rlLimit;
        this.tflLabel = tflLabel;
        this.tvShopName = tvShopName;
        this.tvGroupLimit = tvGroupLimit;
        this.tvOldPrice = tvOldPrice;
        this.tvPostage = tvPostage;
        this.moneyUnitPrice = moneyUnitPrice;
        this.tvProperty = tvProperty;
        this.tvSeckillDes = tvSeckillDes;
        this.tvSeckillState = tvSeckillState;
        this.tvSpike = tvSpike;
        this.tvGroupTips = tvGroupTips;
    }

    /**
     * Each implementation decides whether a new value triggers a rebind; GoodsDetailedBinding2
     * only stores it.
     */
    public abstract void setGroupItem(@Nullable Boolean groupItem);

    /**
     * This returns false for every field id, including the one local field slot that
     * GoodsDetailedBinding2 reserves, so no such change marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
