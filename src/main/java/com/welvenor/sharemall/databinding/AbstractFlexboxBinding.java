/*
 * Exposes the single FlexboxLayout of a data-bound layout that has no bindable variables. A
 * subclass maps the view and passes it to the constructor, which stores it once in the final
 * field.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public abstract class AbstractFlexboxBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * The shown subclass passes 0 for localFieldCount, since this layout has no observable fields.
     */
    protected AbstractFlexboxBinding(DataBindingComponent bindingComponent,
                                     View root, int localFieldCount, FlexboxLayout flexboxLayout) {
        super(bindingComponent, root, localFieldCount);
        this.flexboxLayout = flexboxLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
