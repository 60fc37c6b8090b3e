/*
 * Holds the views of one address row and the values bound into them. The constructor stores each
 * view it receives, and AddressItemBinding fills those views from the address, click listener and
 * position fields. This class keeps only references and fields, and its onFieldChange reports no
 * changes, so no observed field triggers a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.AddressEntity;

public abstract class AbstractAddressItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView fullNameText;
    @NonNull
    public final TextView editView;
    @NonNull
    public final TextView deleteView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView telText;
    @NonNull
    public final View dividerView;
    /**
     * Row data. A null address makes AddressItemBinding show empty texts and an unchecked box.
     */
    protected AddressEntity address;
    /**
     * One listener serves the check box, edit and delete views, so the handler has to tell them
     * apart by the View it receives.
     */
    protected View.OnClickListener clickListener;
    /**
     * Row index. AddressItemBinding adds top spacing only for index 0 and reads null as 0 through
     * safeUnbox.
     */
    protected Integer position;

    protected AbstractAddressItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, RelativeLayout container, CheckBox checkBox, TextView fullNameText, TextView editView, TextView deleteView, TextView nameText, TextView telText, View dividerView) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
        this.checkBox = checkBox;
        this.fullNameText = fullNameText;
        this.editView = editView;
        this.deleteView = deleteView;
        this.nameText = nameText;
        this.telText = telText;
        this.dividerView = dividerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
