/*
 * Binds an identity form that shows two editable inputs when there is no order, and the card name
 * and number from the order when one is given. setIdCard and setOrderDetail store their values,
 * set bits 0x1 and 0x2 and request a rebind. executeBindings fills the inputs from idCard. It then
 * sets the visibility of the inputs, the order texts and the container from whether an order is
 * present and whether its card number is empty.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.user.IdCardEntity;

// 输入真实姓名和身份证号
public class IdCardFormBinding extends IdCardFormBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView orderNameText;
    @NonNull
    private final TextView orderNoText;

    public IdCardFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container at 0, cardNameInput at 1, orderNameText at 2, cardNoInput at 3 and
        // orderNoText at 4. All are found by binding tag, since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IdCardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            );
        this.cardNoInput.setTag(null);
        this.cardNameInput.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.orderNameText = (TextView) bindings[2];
        this.orderNameText.setTag(null);
        this.orderNoText = (TextView) bindings[4];
        this.orderNoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrderDetail(@Nullable OrderDetailedEntity orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The order is announced under BR.orderDetail, while idCard uses BR.item.
        notifyPropertyChanged(BR.orderDetail);
        super.requestRebind();
    }

    public void setIdCard(@Nullable IdCardEntity idCard) {
        this.idCard = idCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setIdCard((IdCardEntity) variable);
        } else {
            if (BR.orderDetail != variableId) {
                // Ids other than item and orderDetail are not handled.
                return false;
            }
            setOrderDetail((OrderDetailedEntity) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IdCardEntity idCard = this.idCard;
        OrderDetailedEntity orderDetail = this.orderDetail;
        String orderCardNo = null;
        String idCardName;
        String idCardNo;
        // The inputs take the idCard values only when its bit or the full-rebind bit is set and
        // idCard is non-null; a null idCard empties both inputs.
        if ((dirtyFlags & 0x5L) != 0L && idCard != null) {
            idCardName = idCard.getCard_name();
            idCardNo = idCard.getCard_no();
        } else {
            idCardNo = null;
            idCardName = null;
        }

        long orderDirty = dirtyFlags & 0x6L;
        boolean orderDetailNull;
        int inputVisibility;
        int orderTextVisibility;
        String orderCardName;
        if (orderDirty != 0L) {
            String cardNo;
            if (orderDetail != null) {
                // At this point orderCardNo holds the order's card name; the two values are
                // swapped into place below.
                orderCardNo = orderDetail.getCard_name();
                cardNo = orderDetail.getCard_no();
            } else {
                cardNo = null;
            }
            orderDetailNull = orderDetail == null;
            if (orderDirty != 0L) {
                if (orderDetailNull) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                } else {
                    // Bit 0x80 marks that an order is present, and the container check below
                    // depends on it.
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                }
            }
            // the inputs show without an order, the order texts with one
            inputVisibility = orderDetailNull ? View.VISIBLE : View.GONE;
            orderTextVisibility = orderDetailNull ? View.GONE : View.VISIBLE;
            // After this step, orderCardName holds the card name and orderCardNo holds the card
            // number.
            orderCardName = orderCardNo;
            orderCardNo = cardNo;
        } else {
            orderCardName = null;
            orderDetailNull = false;
            inputVisibility = 0;
            orderTextVisibility = 0;
        }

        boolean showContainer;
        if ((dirtyFlags & 0x80L) != 0L) {
            // With an order, the container shows only if the card number is not empty, so an empty
            // or null number hides it.
            showContainer = !TextUtils.isEmpty(orderCardNo);
        } else {
            showContainer = false;
        }
        long containerDirty = dirtyFlags & 0x6L;
        int containerVisibility;
        if (containerDirty != 0L) {
            // Without an order, the container is shown whatever the card number.
            if (orderDetailNull) {
                showContainer = true;
            }
            if (containerDirty != 0L) {
                dirtyFlags |= showContainer ? 0x400L : 0x200L;
            }
            // Example: an order with card number "123" gives VISIBLE, an order with an empty
            // number gives GONE, and no order gives VISIBLE.
            containerVisibility = !showContainer ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = 0;
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            // The inputs get text only from idCard; the order's values go to the separate order
            // texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoInput, idCardNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNameInput, idCardName);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // The inputs and the order texts take opposite visibilities, so only one set shows for
            // a given order state.
            this.cardNoInput.setVisibility(inputVisibility);
            this.cardNameInput.setVisibility(inputVisibility);
            this.container.setVisibility(containerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNameText, orderCardName);
            this.orderNameText.setVisibility(orderTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderCardNo);
            this.orderNoText.setVisibility(orderTextVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone rebinds everything, because both view masks, 0x5 and 0x6, include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // dirty flags: 0x1 idCard, 0x2 orderDetail, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
