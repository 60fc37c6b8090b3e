/*
 * Base binding for the goods category screen. It exposes the keyword input, back icon, top bar,
 * content container and category text as public final fields. It declares no variables itself; the
 * implementation adds a click listener variable that it applies to the category text. Its
 * onFieldChange never triggers a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentGoodsCategoryBinding extends ViewDataBinding {

    @NonNull
    public final EditText etKeyword;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout rlFragmentGoods;

    @NonNull
    public final TextView tvCategory;

    /**
     * The argument order must match the implementation's super call, which takes each view from
     * its mapped slot.
     */
    protected FragmentGoodsCategoryBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , EditText etKeyword
        , ImageView ivBack
        , LinearLayout llTop
        , RelativeLayout rlFragmentGoods
        , TextView tvCategory
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.etKeyword = etKeyword;
        this.ivBack = ivBack;
        this.llTop = llTop;
        this.rlFragmentGoods = rlFragmentGoods;
        this.tvCategory = tvCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
