/*
 * Holds the card number and card name inputs and the idCard and orderDetail variables for an
 * identity form. setOrderDetail is abstract so that code holding only the base type can still
 * supply the order. The subclass stores the variables and binds them, and a field change reports
 * no rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.user.IdCardEntity;

public abstract class IdCardFormBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText cardNoInput;
    @NonNull
    public final EditText cardNameInput;
    // variables
    protected IdCardEntity idCard;
    protected OrderDetailedEntity orderDetail;

    protected IdCardFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText cardNoInput
        , EditText cardNameInput
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardNoInput = cardNoInput;
        this.cardNameInput = cardNameInput;
    }

    /**
     * The implementation in IdCardFormBinding stores the order, marks it dirty and requests a
     * rebind.
     */
    public abstract void setOrderDetail(@Nullable OrderDetailedEntity orderDetail);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
