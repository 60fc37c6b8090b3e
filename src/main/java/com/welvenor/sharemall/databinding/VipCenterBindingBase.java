/*
 * Declares the binding for the VIP center screen. The constructor takes every view the layout
 * exposes and keeps each one in a public final field. Four nullable variables (a click listener,
 * the shop user, VIP income and VIP user data) live in protected fields that only the concrete
 * subclass's setters fill. The subclass supplies the views from its bindings array and implements
 * the four abstract setters; this base reads none of the variables itself. Screens reach the views
 * through the fields and feed data through the setters. Because onFieldChange returns false, no
 * observable change triggers a rebind from this class.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.MyVIPIncomeInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

/**
 * Base of the VIP center layout. The views arrive in the constructor's order; the comment beside
 * each field gives its slot in VipCenterBinding's bindings array and the id (or the value) it
 * stands for in the layout.
 */
public abstract class VipCenterBindingBase extends ViewDataBinding {

    /** Slot 26: iv_bg. */
    @NonNull
    public final ImageView bgImage;
    /** Slot 1: avatar. */
    @NonNull
    public final ImageView avatarView;
    /** Slot 30: iv_vip_income. */
    @NonNull
    public final ImageView ivVipIncome;
    /** Slot 15: iv_vip_invite1. */
    @NonNull
    public final ImageView ivSettings;
    /** Slot 16: iv_vip_invite_friend. */
    @NonNull
    public final ImageView ivMessage;
    /** Slot 22: ll_income_count. */
    @NonNull
    public final LinearLayout llMoney;
    /** Slot 20: ll_income_month. */
    @NonNull
    public final LinearLayout llWallet;
    /** Slot 18: ll_income_today. */
    @NonNull
    public final LinearLayout llCard;
    /** Slot 27: ll_invite. */
    @NonNull
    public final LinearLayout llInvite;
    /** Slot 8: ll_my_follower. */
    @NonNull
    public final LinearLayout llFans;
    /** Slot 6: ll_my_member. */
    @NonNull
    public final LinearLayout llTeam;
    /** Slot 10: ll_my_order. */
    @NonNull
    public final LinearLayout llOrder;
    /** Slot 28: ll_number. */
    @NonNull
    public final LinearLayout memberView;
    /** Slot 31: ll_revenue_top. */
    @NonNull
    public final LinearLayout llHeader;
    /** Slot 0: the root. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /** Slot 29: rl_cash. */
    @NonNull
    public final RelativeLayout withdrawView;
    /** Slot 32: rv_classes. */
    @NonNull
    public final MyRecyclerView classRecyclerView;
    /** Slot 33: rv_notice. */
    @NonNull
    public final MyRecyclerView noticeRecyclerView;
    /** Slot 4: balance. */
    @NonNull
    public final TextView tvBalance;
    /** Slot 9: tv_copy_code. */
    @NonNull
    public final TextView llCoupon;
    /** Slot 7: fans count. */
    @NonNull
    public final TextView tvFansCount;
    /** Slot 11: first VIP count. */
    @NonNull
    public final TextView tvFirstVipCount;
    /** Slot 2: nickname. */
    @NonNull
    public final TextView tvNickname;
    /** Slot 24: order count. */
    @NonNull
    public final TextView tvOrderCount;
    /** Slot 12: tv_share_income. */
    @NonNull
    public final TextView llCollect;
    /** Slot 17: tv_store. */
    @NonNull
    public final LinearLayout llAddress;
    /** Slot 5: tv_vip_income. */
    @NonNull
    public final TextView llVip;
    /** Slot 25: tv_vip_level, level name. */
    @NonNull
    public final TextView tvLevel;
    /** Slot 14: tv_vip_notice. */
    @NonNull
    public final TextView llHelp;
    /** Slot 13: tv_vip_withdraw. */
    @NonNull
    public final TextView llSetting;

    // variables
    @Nullable
    protected View.OnClickListener clickListener;
    /**
     * Shop user data for the layout, stored by the subclass's setUserInfo. It is null until that
     * call, and also whenever null is passed.
     */
    @Nullable
    protected ShareMallUserInfoEntity userInfo;
    /**
     * VIP income figures, filled the same way through setVipIncome and null until then.
     */
    @Nullable
    protected MyVIPIncomeInfoEntity vipIncome;
    /**
     * VIP user data, filled through setVipUserInfo. Like the other variables it is not final, so
     * each setter call can replace it.
     */
    @Nullable
    protected VIPUserInfoEntity vipUserInfo;

    /**
     * Parameters are assigned by position to the fields below, so the caller must pass the views
     * in exactly this order. Many neighbours share a type (five ImageViews in a row, then nine
     * LinearLayouts), so a swap still compiles and only shows at runtime as the wrong view behind
     * a field. localFieldCount is the number of observable local fields that ViewDataBinding
     * tracks for this binding.
     */
    protected VipCenterBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bgImage
        , ImageView avatarView
        , ImageView ivVipIncome
        , ImageView ivSettings
        , ImageView ivMessage
        , LinearLayout llMoney
        , LinearLayout llWallet
        , LinearLayout llCard
        , LinearLayout llInvite
        , LinearLayout llFans
        , LinearLayout llTeam
        , LinearLayout llOrder
        , LinearLayout memberView
        , LinearLayout llHeader
        , SwipeRefreshLayout refreshLayout
        , RelativeLayout withdrawView
        , MyRecyclerView classRecyclerView
        , MyRecyclerView noticeRecyclerView
        , TextView tvBalance
        , TextView llCoupon
        , TextView tvFansCount
        , TextView tvFirstVipCount
        , TextView tvNickname
        , TextView tvOrderCount
        , TextView llCollect
        , LinearLayout llAddress
        , TextView llVip
        , TextView tvLevel
        , TextView llHelp
        , TextView llSetting
        ) {
        super(bindingComponent, root, localFieldCount);
        // Each field is final, so this constructor is the only place it can be set. None is
        // checked for null here, so the @NonNull marks rest on the caller.
        this.bgImage = bgImage;
        this.avatarView = avatarView;
        this.ivVipIncome = ivVipIncome;
        this.ivSettings = ivSettings;
        this.ivMessage = ivMessage;
        this.llMoney = llMoney;
        this.llWallet = llWallet;
        this.llCard = llCard;
        this.llInvite = llInvite;
        this.llFans = llFans;
        this.llTeam = llTeam;
        this.llOrder = llOrder;
        this.memberView = memberView;
        this.llHeader = llHeader;
        this.refreshLayout = refreshLayout;
        this.withdrawView = withdrawView;
        this.classRecyclerView = classRecyclerView;
        this.noticeRecyclerView = noticeRecyclerView;
        this.tvBalance = tvBalance;
        this.llCoupon = llCoupon;
        this.tvFansCount = tvFansCount;
        this.tvFirstVipCount = tvFirstVipCount;
        this.tvNickname = tvNickname;
        this.tvOrderCount = tvOrderCount;
        this.llCollect = llCollect;
        this.llAddress = llAddress;
        this.llVip = llVip;
        this.tvLevel = tvLevel;
        this.llHelp = llHelp;
        this.llSetting = llSetting;
    }

    /**
     * Each abstract setter is the only route by which the matching protected field gets a value.
     * Because they are declared here, code holding a VipCenterBindingBase reference can set data
     * without knowing the concrete class.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Accepts null, per its annotation, so a screen with no user yet can still bind.
     */
    public abstract void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo);

    /**
     * Accepts null like the other setters; the field then goes back to its empty state.
     */
    public abstract void setVipIncome(@Nullable MyVIPIncomeInfoEntity vipIncome);

    public abstract void setVipUserInfo(@Nullable VIPUserInfoEntity vipUserInfo);

    /**
     * localFieldId would index one of the localFieldCount slots given to the constructor.
     * Returning false reports the change as unhandled, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
