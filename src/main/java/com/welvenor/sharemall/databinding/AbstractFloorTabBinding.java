/*
 * Base for a floor layout that puts a tab strip, a title, an info line and a ViewPager inside a
 * LinearLayout, with two bindable variables. The constructor stores the five views that its
 * subclass resolves. The subclass's setters write floor and clickHandler, and its rebind reads
 * them to set the text and the click listener.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

public abstract class AbstractFloorTabBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SlidingTextTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Floor whose title the subclass shows in infoText; when it is null, the title passed on is
     * null.
     */
    protected NewFloorEntity floor;
    protected View.OnClickListener clickHandler;

    protected AbstractFloorTabBinding(DataBindingComponent bindingComponent,
                                      View root, int localFieldCount,
                                      LinearLayout rootLayout, SlidingTextTabLayout tabLayout, TextView titleText, TextView infoText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.infoText = infoText;
        this.viewPager = viewPager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
