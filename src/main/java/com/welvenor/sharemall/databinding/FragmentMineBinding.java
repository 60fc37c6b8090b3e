/*
 * Declares the views and variables that the concrete "mine" tab binding fills in and binds, so
 * code holding this abstract type can reach every view and can set the user info, click listener,
 * point numbers and order counts. The subclass maps the layout and hands each view to the
 * protected constructor, which stores it in a final field that never changes afterwards. The four
 * variables are only declared here: their setters are abstract, and the subclass decides how a set
 * value reaches the views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.OrderCountEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralNumEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

/**
 * Base of the "mine" tab layout. The views arrive in the constructor's order; the comment beside
 * each field gives its slot in MineFragmentBinding's bindings array and the id (or the value) it
 * stands for in the layout.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /** Slot 3: iv_avatar. */
    @NonNull
    public final ImageView ivAvatar;
    /** Slot 29: iv_bg. */
    @NonNull
    public final ImageView ivUserBg;
    /** Slot 1: iv_message. */
    @NonNull
    public final ImageView ivTopStart;
    /** Slot 2: iv_setting. */
    @NonNull
    public final ImageView ivTopEnd;
    /** Slot 30: iv_vip. */
    @NonNull
    public final ImageView ivVip;
    /** Slot 22: ll_coupon. */
    @NonNull
    public final LinearLayout llCoupon;
    /** Slot 19: ll_group. */
    @NonNull
    public final LinearLayout llCouponCard;
    /** Slot 8: ll_order. */
    @NonNull
    public final LinearLayout llOrderEntry;
    /** Slot 24: ll_point. */
    @NonNull
    public final LinearLayout llCoin;
    /** Slot 6: rl_growing. */
    @NonNull
    public final RelativeLayout rlHeaderEntry;
    /** Slot 26: tv_address. */
    @NonNull
    public final TextView tvMenuTop;
    /** Slot 23: coupon count. */
    @NonNull
    public final TextView tvCoupon;
    /** Slot 21: coupon count. */
    @NonNull
    public final TextView tvCouponCard;
    /** Slot 28: tv_follow. */
    @NonNull
    public final TextView tvMenuMiddle;
    /** Slot 20: tv_extension_group. */
    @NonNull
    public final TextView tvRoleEntry;
    /** Slot 32: tv_growing_point. */
    @NonNull
    public final TextView tvGrowingPoint;
    /** Slot 4: tv_nickname. */
    @NonNull
    public final TextView tvNickname;
    /** Slot 25: coin count. */
    @NonNull
    public final TextView tvCoin;
    /** Slot 17: tv_refund. */
    @NonNull
    public final TextView tvRefund;
    /** Slot 18: refund count. */
    @NonNull
    public final TextView tvRefundNum;
    /** Slot 27: tv_server. */
    @NonNull
    public final TextView tvMenuBottom;
    /** Slot 7: tv_set_pay_password. */
    @NonNull
    public final FrameLayout flPayPasswordTip;
    /** Slot 5: tv_userinfo. */
    @NonNull
    public final TextView tvHeaderAction;
    /** Slot 31: tv_vip_level. */
    @NonNull
    public final TextView tvLevelName;
    /** Slot 15: tv_wait_comment. */
    @NonNull
    public final TextView tvAssess;
    /** Slot 16: to-review count. */
    @NonNull
    public final TextView tvAssessNum;
    /** Slot 9: tv_wait_pay. */
    @NonNull
    public final TextView tvObligation;
    /** Slot 10: to-pay count. */
    @NonNull
    public final TextView tvObligationNum;
    /** Slot 13: tv_wait_receive. */
    @NonNull
    public final TextView tvGetgoods;
    /** Slot 14: to-receive count. */
    @NonNull
    public final TextView tvGetgoodsNum;
    /** Slot 11: tv_wait_send. */
    @NonNull
    public final TextView tvSendgoods;
    /** Slot 12: to-ship count. */
    @NonNull
    public final TextView tvSendgoodsNum;

    // variables
    @Nullable
    protected ShareMallUserInfoEntity mUserInfo;
    @Nullable
    protected View.OnClickListener mClickListener;
    @Nullable
    protected MineIntegralNumEntity mIntegralNum;
    @Nullable
    protected OrderCountEntity mOrderCount;

    /**
     * The parameters follow the field order, not the slot order: a subclass passes bindings[3]
     * first (ivAvatar) and bindings[29] second (ivUserBg), as the slot comments give. Most
     * parameters share a type, so a swapped argument still compiles. localFieldCount goes
     * unchanged to ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivAvatar
        , ImageView ivUserBg
        , ImageView ivTopStart
        , ImageView ivTopEnd
        , ImageView ivVip
        , LinearLayout llCoupon
        , LinearLayout llCouponCard
        , LinearLayout llOrderEntry
        , LinearLayout llCoin
        , RelativeLayout rlHeaderEntry
        , TextView tvMenuTop
        , TextView tvCoupon
        , TextView tvCouponCard
        , TextView tvMenuMiddle
        , TextView tvRoleEntry
        , TextView tvGrowingPoint
        , TextView tvNickname
        , TextView tvCoin
        , TextView tvRefund
        , TextView tvRefundNum
        , TextView tvMenuBottom
        , FrameLayout flPayPasswordTip
        , TextView tvHeaderAction
        , TextView tvLevelName
        , TextView tvAssess
        , TextView tvAssessNum
        , TextView tvObligation
        , TextView tvObligationNum
        , TextView tvGetgoods
        , TextView tvGetgoodsNum
        , TextView tvSendgoods
        , TextView tvSendgoodsNum
        ) {
        // Java requires the super call first; only after it are the final view fields assigned,
        // each exactly once.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivUserBg = ivUserBg;
        // Field names here describe places on screen rather than the ids in the slot comments, so
        // ivTopStart holds iv_message and ivTopEnd holds iv_setting; match views by slot, not by
        // name.
        this.ivTopStart = ivTopStart;
        this.ivTopEnd = ivTopEnd;
        this.ivVip = ivVip;
        this.llCoupon = llCoupon;
        this.llCouponCard = llCouponCard;
        this.llOrderEntry = llOrderEntry;
        this.llCoin = llCoin;
        this.rlHeaderEntry = rlHeaderEntry;
        this.tvMenuTop = tvMenuTop;
        this.tvCoupon = tvCoupon;
        this.tvCouponCard = tvCouponCard;
        this.tvMenuMiddle = tvMenuMiddle;
        this.tvRoleEntry = tvRoleEntry;
        this.tvGrowingPoint = tvGrowingPoint;
        this.tvNickname = tvNickname;
        this.tvCoin = tvCoin;
        this.tvRefund = tvRefund;
        this.tvRefundNum = tvRefundNum;
        this.tvMenuBottom = tvMenuBottom;
        // flPayPasswordTip is typed as a FrameLayout even though its slot is tv_set_pay_password,
        // so only FrameLayout calls apply to it.
        this.flPayPasswordTip = flPayPasswordTip;
        this.tvHeaderAction = tvHeaderAction;
        this.tvLevelName = tvLevelName;
        this.tvAssess = tvAssess;
        this.tvAssessNum = tvAssessNum;
        this.tvObligation = tvObligation;
        this.tvObligationNum = tvObligationNum;
        this.tvGetgoods = tvGetgoods;
        this.tvGetgoodsNum = tvGetgoodsNum;
        this.tvSendgoods = tvSendgoods;
        this.tvSendgoodsNum = tvSendgoodsNum;
    }

    /**
     * This setter is abstract, so the concrete binding decides how a new user info is stored and
     * scheduled for rebinding; callers only need this base type.
     */
    public abstract void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setIntegralNum(@Nullable MineIntegralNumEntity integralNum);

    /**
     * The parameter is nullable, so passing null is how a caller clears the order counts.
     */
    public abstract void setOrderCount(@Nullable OrderCountEntity orderCount);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
