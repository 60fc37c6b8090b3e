/*
 * Holds the views of a VIP member screen (a root layout, a tab strip and a pager) along with the
 * member entity and click listener that a subclass sets. setMember is left to the subclass, and
 * onFieldChange reports no observable changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;

public abstract class VipMemberBinding extends ViewDataBinding  {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SlidingTextTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Current member, written through the subclass's setMember; it may be null.
     */
    protected MyVIPMemberEntity member;

    /**
     * A listener field that a subclass may set; nothing in this class reads it.
     */
    protected View.OnClickListener clickHandler;

    protected VipMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout

            , SlidingTextTabLayout tabLayout

            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setMember(@Nullable MyVIPMemberEntity member);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
