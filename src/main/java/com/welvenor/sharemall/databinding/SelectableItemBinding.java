/*
 * Base binding for a selectable row. It exposes the selected icon and the CheckedTextView, and
 * holds the text that SelectItemBinding writes into that view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public abstract class SelectableItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final CheckedTextView checkedText;
    /**
     * Written by SelectItemBinding.setText and read in its executeBindings(); it stays null until
     * set.
     */
    protected String text;


    protected SelectableItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView selectedIcon
            , CheckedTextView checkedText) {
        super(bindingComponent, root, localFieldCount);
        this.selectedIcon = selectedIcon;
        this.checkedText = checkedText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
