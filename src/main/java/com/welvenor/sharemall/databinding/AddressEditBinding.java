/*
 * Holds the views of an address editing form and the address they show; a subclass supplies
 * setAddress and does the binding. The views include an included title bar binding and a default
 * switch. The constructor only stores the views it is handed and registers the title bar as a
 * child binding, and onFieldChange reports no observable changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.widget.SwitchStateButton;

public abstract class AddressEditBinding extends ViewDataBinding  {

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText detailEdit;

    /**
     * Current address, written only through the abstract setAddress in a subclass; it may be null,
     * since that setter accepts null.
     */
    protected AddressEntity address;

    @NonNull
    public final ItemBaseBinding titleBar;

    @NonNull
    public final SwitchStateButton defaultSwitch;

    @NonNull
    public final TextView firstLabelText;

    @NonNull
    public final TextView secondLabelText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    /**
     * Takes views the subclass has already found in the layout. Three EditTexts, two TextViews and
     * four Views share types, so the subclass must pass them in exactly this order; a swap would
     * still compile and attach the wrong views.
     */
    protected AddressEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button saveButton

            , EditText nameEdit

            , EditText phoneEdit

            , EditText detailEdit

            , ItemBaseBinding titleBar

            , SwitchStateButton defaultSwitch

            , TextView firstLabelText

            , TextView secondLabelText

            , View firstDivider

            , View secondDivider

            , View thirdDivider

            , View fourthDivider) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.detailEdit = detailEdit;
        this.titleBar = titleBar;
        // Registers the included title bar binding as a child of this one, so the data binding
        // runtime treats it as part of this layout.
        setContainedBinding(this.titleBar);
        this.defaultSwitch = defaultSwitch;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }

    public abstract void setAddress(@Nullable AddressEntity address);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
