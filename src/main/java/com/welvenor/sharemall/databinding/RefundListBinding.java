/*
 * Base binding for a refund list card. It exposes the recycler view, the two action buttons and
 * the status text to callers. It also holds the refund entity, checked flag and click listener
 * that RefundListFragmentBinding's setters write and its executeBindings() reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.RefundListEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class RefundListBinding extends ViewDataBinding {

    protected RefundListEntity refundEntity;
    /**
     * In RefundListFragmentBinding, true hides the whole button row (GONE) and false shows it.
     */
    protected boolean checked;
    protected View.OnClickListener clickListener;
    @NonNull
    public final MyRecyclerView recyclerView;
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView statusText;


    protected RefundListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , MyRecyclerView recyclerView
            , TextView leftButton
            , TextView rightButton
            , TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.statusText = statusText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
