/*
 * Abstract base for a sign-in reward list item binding. It holds the icon view and the list entry
 * that a subclass binds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.welvenor.sharemall.data.entity.SignInfoEntity;

public abstract class SignInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * An entry of SignInfoEntity's list. SignInfoItemBinding reads its name and score and leaves
     * the icon untouched.
     */
    protected SignInfoEntity.ListBean item;

    protected SignInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
