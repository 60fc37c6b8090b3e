/*
 * Declares the store page's views as public final fields, assigned once by the subclass
 * constructor in parameter order. The store entity is a protected field that the subclass setter
 * writes and its bind pass reads. setStore is abstract, so flagging and scheduling the change
 * belong to the subclass. onFieldChange returns false, so no observable field triggers a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.data.entity.StoreEntity;

public abstract class StoreBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivStoreBg;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RoundImageView storeLogo;
    @NonNull
    public final SlidingTextTabLayout tlGroup;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvFollowers;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final View viewTop;
    @NonNull
    public final ViewPager vpGroup;
    /**
     * May be null; the bind pass then shows default values.
     */
    protected StoreEntity store;

    /**
     * The subclass passes each view cast from its mapped slot, so reordering these parameters
     * means changing every cast there.
     */
    protected StoreBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                               ImageView ivBack, ImageView ivStoreBg, LinearLayout llTop, RoundImageView storeLogo,
                               SlidingTextTabLayout tlGroup, TextView tvCategory, TextView tvFollow,
                               TextView tvFollowers, TextView tvStoreName, TextView tvSearch, View viewTop,
                               ViewPager vpGroup) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivStoreBg = ivStoreBg;
        this.llTop = llTop;
        this.storeLogo = storeLogo;
        this.tlGroup = tlGroup;
        this.tvCategory = tvCategory;
        this.tvFollow = tvFollow;
        this.tvFollowers = tvFollowers;
        this.tvStoreName = tvStoreName;
        this.tvSearch = tvSearch;
        this.viewTop = viewTop;
        this.vpGroup = vpGroup;
    }

    /**
     * StoreBinding implements this by setting its store bit 0x1 and requesting a rebind.
     */
    public abstract void setStore(@Nullable StoreEntity store);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
