/*
 * Abstract binding for a VIP header. It exposes the picture flexbox, the root layout, the score
 * progress view and four text views as public fields. It keeps three variables, user info, VIP
 * progress and a click listener, which a subclass stores through the abstract setters and renders.
 * Field changes never trigger a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPProgressEntity;
import com.welvenor.sharemall.widget.RoundProgressView;

public abstract class VipHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout flexPics;
    @NonNull
    public final LinearLayout layoutVip;
    /**
     * Read directly by the subclass's binding pass; in VipHeaderBindingImpl each setter also
     * raises its own dirty bit.
     */
    protected ShareMallUserInfoEntity userInfo;
    protected VIPProgressEntity vipProgress;
    protected View.OnClickListener clickListener;
    @NonNull
    public final RoundProgressView scoreProgress;
    @NonNull
    public final TextView tvMissingGrowth;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView tvGrowthProgress;
    @NonNull
    public final TextView tvLevel;

    protected VipHeaderBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FlexboxLayout flexPics, LinearLayout layoutVip, RoundProgressView scoreProgress
        , TextView tvMissingGrowth, TextView actionView, TextView tvGrowthProgress, TextView tvLevel) {
        super(bindingComponent, root, localFieldCount);
        // The views arrive already located and cast. flexPics, scoreProgress and tvLevel are only
        // held here; VipHeaderBindingImpl's pass does not write them.
        this.flexPics = flexPics;this.layoutVip = layoutVip;this.scoreProgress = scoreProgress;this.tvMissingGrowth = tvMissingGrowth;this.actionView = actionView;this.tvGrowthProgress = tvGrowthProgress;this.tvLevel = tvLevel;
    }
    public abstract void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo);
    public abstract void setVipProgress(@Nullable VIPProgressEntity vipProgress);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
