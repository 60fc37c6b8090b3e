/*
 * Base type for status layouts with a title bar, a status image and tip, remind and confirm texts.
 * The constructor stores these views and registers the title bar as a contained binding. It
 * exposes no variables, and onFieldChange reports no change.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class StatusBinding extends ViewDataBinding {


    /**
     * 标题栏
     */
    @NonNull
    public final ItemBaseBinding titleBar;

    /**
     * 图标
     */
    @NonNull
    public final ImageView statusImage;

    /**
     * tip信息
     */
    @NonNull
    public final TextView tipText;

    /**
     * 提醒信息
     */
    @NonNull
    public final TextView remindText;

    /**
     * 确认信息
     */
    @NonNull
    public final TextView confirmText;

    /**
     * 初始化布局
     */
    protected StatusBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ItemBaseBinding titleBar,
                              ImageView statusImage, TextView confirmText,
                              TextView remindText, TextView tipText) {
        super(bindingComponent, view, localFieldCount);
        this.titleBar = titleBar;
        // Registering here links the title bar to this binding for every subclass.
        this.setContainedBinding(this.titleBar);
        this.statusImage = statusImage;
        this.confirmText = confirmText;
        this.remindText = remindText;
        this.tipText = tipText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
