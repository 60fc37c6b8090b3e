/*
 * Base binding for the user center layout. It exposes the avatar, the nickname text, eight row
 * containers and an included title bar binding as public final fields for the screen to wire up.
 * It declares setUserInfo and a protected userInfo field for an implementation to fill with a
 * ShareMallUserInfoEntity. onFieldChange never triggers a rebind, so view updates depend on
 * calling that setter.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ItemBaseBinding titleBar;

    @NonNull
    public final LinearLayout llCoin;

    @NonNull
    public final LinearLayout llShop;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llFans;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final LinearLayout llWallet;

    @NonNull
    public final LinearLayout llGoods;

    @NonNull
    public final TextView tvNickname;

    /**
     * The argument order must match the concrete subclass's super call, with the title bar
     * arriving second.
     */
    protected FragmentUserCenterBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView ivAvatar
        , ItemBaseBinding titleBar
        , LinearLayout llCoin
        , LinearLayout llShop
        , LinearLayout llFollow
        , LinearLayout llFans
        , LinearLayout llCollect
        , LinearLayout llOrder
        , LinearLayout llWallet
        , LinearLayout llGoods
        , TextView tvNickname
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.titleBar = titleBar;
        // Registers the included title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.llCoin = llCoin;
        this.llShop = llShop;
        this.llFollow = llFollow;
        this.llFans = llFans;
        this.llCollect = llCollect;
        this.llOrder = llOrder;
        this.llWallet = llWallet;
        this.llGoods = llGoods;
        this.tvNickname = tvNickname;
    }

    /**
     * The signature allows a null entity.
     */
    public abstract void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo);

    /**
     * Holds the entity for the implementation's binding pass; it stays null until it is assigned.
     */
    protected ShareMallUserInfoEntity userInfo;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
