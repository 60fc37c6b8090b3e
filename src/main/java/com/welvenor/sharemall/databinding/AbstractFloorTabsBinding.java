/*
 * Base for a floor layout that holds a tab strip, a title and a ChildAutoHeightViewPager inside a
 * LinearLayout. Its subclass resolves these views from the binding array and hands them to this
 * constructor, which keeps them in final fields. On rebind, the subclass copies the title of floor
 * into titleText.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.widget.ChildAutoHeightViewPager;

public abstract class AbstractFloorTabsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SlidingTextTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ChildAutoHeightViewPager viewPager;

    /**
     * Set only through the subclass's setFloor, which also marks the floor bit dirty so that the
     * next rebind picks it up.
     */
    protected NewFloorEntity floor;

    protected AbstractFloorTabsBinding(DataBindingComponent bindingComponent,
                                       View root, int localFieldCount,
                                       LinearLayout rootLayout, SlidingTextTabLayout tabLayout, TextView titleText, ChildAutoHeightViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
