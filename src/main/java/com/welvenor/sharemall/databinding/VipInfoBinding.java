/*
 * Holds final references to nineteen views of a VIP member screen, plus four protected variables:
 * a click listener, the user info, a progress entity and the VIP user info. A subclass maps the
 * inflated layout and passes each view, already cast, to the constructor in a fixed order that
 * differs from the slot numbering. The setters for the user info and VIP user info are abstract,
 * so code that only sees this type can still update those two values, and the subclass then
 * rebinds them. The other two variables are set only through the subclass. No observable fields
 * are tracked, so onFieldChange always returns false.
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

import cn.iwgang.countdownview.CountdownView;

import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPProgressEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.welvenor.sharemall.widget.RoundProgressBar;
import com.welvenor.sharemall.widget.RoundProgressView;

public abstract class VipInfoBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener clickListener;
    /**
     * The subclass reads the nickname and head image url from this.
     */
    protected ShareMallUserInfoEntity userInfo;
    /**
     * The subclass setter stores this, but it is not read when views are bound.
     */
    protected VIPProgressEntity progressEntity;
    /**
     * Supplies the first_vip count and the level name that the subclass formats into three text
     * views.
     */
    protected VIPUserInfoEntity vipUserInfo;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final FlexboxLayout picFlexbox;
    @NonNull
    public final FlexboxLayout taskFlexbox;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llTypeBuy;
    @NonNull
    public final LinearLayout llVip;
    @NonNull
    public final LinearLayout llVipFirst;
    @NonNull
    public final RoundProgressView progressView;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final RoundProgressBar rpbValue;
    @NonNull
    public final MyRecyclerView recordList;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvSaved;
    @NonNull
    public final TextView tvTypeContent;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvInviteCount;
    @NonNull
    public final TextView tvVipPower;

    /**
     * Views must be passed in exactly this order. The subclass fills them from slot numbers that
     * do not follow it; for example, tvInviteCount comes from slot 3.
     */
    protected VipInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CountdownView countdownView, FlexboxLayout picFlexbox, FlexboxLayout taskFlexbox, ImageView ivBack, LinearLayout llContent, LinearLayout llTypeBuy, LinearLayout llVip, LinearLayout llVipFirst, RoundProgressView progressView, RelativeLayout rlProgress, RoundProgressBar rpbValue, MyRecyclerView recordList, TextView tvProgress, TextView tvQuestion, TextView tvSaved, TextView tvTypeContent, TextView tvValue, TextView tvInviteCount, TextView tvVipPower) {
        super(bindingComponent, root, localFieldCount);
        this.countdownView = countdownView;
        this.picFlexbox = picFlexbox;
        this.taskFlexbox = taskFlexbox;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.llTypeBuy = llTypeBuy;
        this.llVip = llVip;
        this.llVipFirst = llVipFirst;
        this.progressView = progressView;
        this.rlProgress = rlProgress;
        this.rpbValue = rpbValue;
        this.recordList = recordList;
        this.tvProgress = tvProgress;
        this.tvQuestion = tvQuestion;
        this.tvSaved = tvSaved;
        this.tvTypeContent = tvTypeContent;
        this.tvValue = tvValue;
        this.tvInviteCount = tvInviteCount;
        this.tvVipPower = tvVipPower;
    }

    /**
     * Implemented in the subclass to store the value, mark a dirty bit and request a rebind.
     */
    public abstract void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo);

    public abstract void setVipUserInfo(@Nullable VIPUserInfoEntity vipUserInfo);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
