/*
 * Abstract binding base for a store row. It keeps a check box, a LinearLayout container and a name
 * text view handed in by a subclass. It also holds the store, index and click listener variables
 * for that subclass to fill and bind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.StoreEntity;

public abstract class StoreItemBinding2 extends ViewDataBinding {

    protected StoreEntity store;
    /**
     * A boxed Integer, so it can hold null as well as a position.
     */
    protected Integer index;
    protected View.OnClickListener clickListener;

    /**
     * Declared abstract, so each subclass supplies how a new listener is stored and applied.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;

    protected StoreItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , LinearLayout container
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.nameText = nameText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
