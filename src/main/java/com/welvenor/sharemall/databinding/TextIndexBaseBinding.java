/*
 * Abstract binding base holding a title string and a position for an indexed text row; a subclass
 * sets both and decides how they reach its views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TextIndexBaseBinding extends ViewDataBinding {

    protected String titleText;
    protected Integer position;

    protected TextIndexBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
