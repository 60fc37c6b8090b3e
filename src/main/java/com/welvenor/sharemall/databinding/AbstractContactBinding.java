/*
 * Base binding for a contact row. It holds only the protected contact entity that the subclass
 * setter stores and its executeBindings reads, so the subclass keeps its own view fields.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.sharemall.data.entity.contacts.ContactEntity;

public abstract class AbstractContactBinding extends ViewDataBinding {

    protected ContactEntity contact;

    protected AbstractContactBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
