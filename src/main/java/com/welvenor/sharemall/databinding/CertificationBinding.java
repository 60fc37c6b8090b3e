/*
 * Holds final references to the certification layout's submit button, inputs, radio groups,
 * containers and titles, which a subclass constructor fills once from its mapped views. The nested
 * title-bar binding is registered as contained, so its rebinding is tied to this parent binding.
 * Callers read the views through these public fields rather than by looking up ids.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class CertificationBinding extends ViewDataBinding {

    @NonNull
    public final Button btSubmit;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final EditText etCompanyCode;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etMail;
    @NonNull
    public final EditText etPhone;
    /**
     * The binding of the included title-bar layout rather than a plain view. The constructor
     * attaches it with setContainedBinding right after assigning it.
     */
    @NonNull
    public final ItemBaseBinding includeTitleBar;
    @NonNull
    public final LinearLayout llAddressOne;
    @NonNull
    public final LinearLayout llAddressTwo;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final RadioButton rbCompany;
    @NonNull
    public final RadioButton rbContentGood;
    @NonNull
    public final RadioButton rbContentNot;
    @NonNull
    public final RadioButton rbPersonal;
    @NonNull
    public final RadioGroup rgContent;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final TextView tvTitleOne;
    @NonNull
    public final TextView tvTitleTwo;
    @NonNull
    public final TextView tvTitleThree;
    @NonNull
    public final TextView tvTitleFour;

    /**
     * localFieldCount sizes the base class's table of observed fields, and the implementation
     * passes 1. Views arrive in this parameter order, which differs from the order of the mapped
     * slots, so a caller must match them by position.
     */
    protected CertificationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   Button btSubmit, ConstraintLayout clContent, EditText etCompanyCode,
                                   EditText etCompanyName, EditText etMail, EditText etPhone, ItemBaseBinding
                                           includeTitleBar, LinearLayout llAddressOne, LinearLayout llAddressTwo, LinearLayout llCompany,
                                   LinearLayout llInfo, RadioButton rbCompany,
                                   RadioButton rbContentGood, RadioButton rbContentNot,
                                   RadioButton rbPersonal, RadioGroup rgContent, RadioGroup rgType, TextView tvTitleOne, TextView tvTitleTwo,
                                   TextView tvTitleThree, TextView tvTitleFour) {
        super(bindingComponent, root, localFieldCount);
        this.btSubmit = btSubmit;
        this.clContent = clContent;
        this.etCompanyCode = etCompanyCode;
        this.etCompanyName = etCompanyName;
        this.etMail = etMail;
        this.etPhone = etPhone;
        this.includeTitleBar = includeTitleBar;
        // Marks the title-bar binding as contained in this one, so its rebind requests go through
        // the parent instead of running on their own.
        setContainedBinding(this.includeTitleBar);
        this.llAddressOne = llAddressOne;
        this.llAddressTwo = llAddressTwo;
        this.llCompany = llCompany;
        this.llInfo = llInfo;
        this.rbCompany = rbCompany;
        this.rbContentGood = rbContentGood;
        this.rbContentNot = rbContentNot;
        this.rbPersonal = rbPersonal;
        this.rgContent = rgContent;
        this.rgType = rgType;
        this.tvTitleOne = tvTitleOne;
        this.tvTitleTwo = tvTitleTwo;
        this.tvTitleThree = tvTitleThree;
        this.tvTitleFour = tvTitleFour;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
