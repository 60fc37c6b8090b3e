/*
 * Base type for a logistics-entry layout. It keeps the shared views (title bar, image list, mail
 * name text, choose row, number edit box and submit text) and the two entities a subclass binds.
 * The constructor stores the views and registers the title bar as a contained binding, so
 * subclasses only add their own included layouts.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class LogisticBinding extends ViewDataBinding {


    /**
     * 标题栏
     */
    @NonNull
    public final ItemBaseBinding titleBar;
    @NonNull
    public final MyRecyclerView imgRecycler;

    /**
     * 快递公司
     */
    @NonNull
    public final TextView mailNameText;

    /**
     * 快递
     */
    @NonNull
    public final RelativeLayout chooseLayout;

    /**
     * 单号
     */
    @NonNull
    public final EditText inputEdit;

    /**
     * 提交
     */
    @NonNull
    public final TextView submitText;

    /**
     * Written by the subclass setters and read in its executeBindings; either may be null.
     */
    @Nullable
    protected OrderSkusEntity orderSkus;
    @Nullable
    protected RefundDetailsEntity refundDetails;
    // 初始化布局
    protected LogisticBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, EditText inputEdit, ItemBaseBinding titleBar,
                              RelativeLayout chooseLayout, MyRecyclerView imgRecycler,
                              TextView mailNameText, TextView submitText) {
        super(bindingComponent, view, localFieldCount);
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
        // Registered here so the title bar is linked to this binding before any subclass
        // constructor code runs.
        this.setContainedBinding(this.titleBar);
        this.chooseLayout = chooseLayout;
        this.imgRecycler = imgRecycler;
        this.mailNameText = mailNameText;
        this.submitText = submitText;
    }

    /**
     * Implementations store the entity, set a dirty bit and request a rebind.
     */
    public abstract void setOrderSkus(@Nullable OrderSkusEntity entity);
    public abstract void setRefundDetails(@Nullable RefundDetailsEntity entity);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
