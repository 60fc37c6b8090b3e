package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The full-height no-data layout holds the same views under the same ids as the compact one, so
 * it binds the same way.
 */
public class IncludeNoDataViewBinding extends IncludeNoDataView2Binding {

    public IncludeNoDataViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
