/*
 * Abstract binding for a store remark form. It exposes the remark input, the root and inner
 * layouts, the picture RecyclerView and the submit text as public fields. It keeps a click
 * listener that a subclass stores through the abstract setter and attaches. Field changes never
 * trigger a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class StoreRemarkBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Protected, so the subclass's binding pass reads it directly without a getter.
     */
    protected View.OnClickListener clickListener;
    @NonNull
    public final LinearLayout llStoreRemark;
    @NonNull
    public final RecyclerView rvPics;
    @NonNull
    public final TextView tvSubmit;

    protected StoreRemarkBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etRemark, LinearLayout rootLayout, LinearLayout llStoreRemark
        , RecyclerView rvPics, TextView tvSubmit) {
        super(bindingComponent, root, localFieldCount);
        // The views arrive already located and cast; this constructor only stores them.
        this.etRemark = etRemark;this.rootLayout = rootLayout;this.llStoreRemark = llStoreRemark;this.rvPics = rvPics;this.tvSubmit = tvSubmit;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
