/*
 * Abstract binding for a group-order card with three text views, an ExtensionGroupEntity and a
 * shared click listener. The generated subclass maps the views, binds the entity's status, button
 * labels and included goods row, and attaches the listener. This class only holds the references
 * that the subclass and its callers share.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;

public abstract class GroupOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    /**
     * Set by the subclass's entity setter, and read once per binding pass.
     */
    protected ExtensionGroupEntity mExtensionGroup;

    protected View.OnClickListener mClickListener;

    protected GroupOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
