/*
 * Holds the views of a title bar and the title, count and click listener values for
 * TitleBarBinding. That subclass's setters only store these fields, and its executeBindings()
 * writes none of them into the views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final LinearLayout backContainer;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView settingLabel;
    @NonNull
    public final TextView titleLabel;
    /**
     * TitleBarBinding.setVariable() stores here a value passed under BR.entity, cast to String.
     */
    protected String title;
    /**
     * Receives the value passed under BR.position, boxed so it can be null.
     */
    protected Integer count;
    protected View.OnClickListener clickListener;

    protected AbstractTitleBarBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView backIcon, ImageView settingIcon, LinearLayout backContainer, RelativeLayout titleBar, TextView settingLabel, TextView titleLabel) {
        super(bindingComponent, root_, localFieldCount);
        this.backIcon = backIcon;
        this.settingIcon = settingIcon;
        this.backContainer = backContainer;
        this.titleBar = titleBar;
        this.settingLabel = settingLabel;
        this.titleLabel = titleLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
