/*
 * Abstract binding base that stores one helper-service variable for the subclass to read during
 * its binding pass. No observable fields are registered, so the subclass setter and invalidateAll
 * are what schedule rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.sharemall.data.entity.user.HelperServiceEntity;

public abstract class HelperServiceBindingBase extends ViewDataBinding {
    protected HelperServiceEntity helperService;


    protected HelperServiceBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
