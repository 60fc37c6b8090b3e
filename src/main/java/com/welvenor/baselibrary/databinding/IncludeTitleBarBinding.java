package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for the title bar layout. The screens reach its views by id (tv_title, ll_back, iv_back,
 * tv_setting, iv_setting) through the base activity, so it exposes only the root.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {

    protected IncludeTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
