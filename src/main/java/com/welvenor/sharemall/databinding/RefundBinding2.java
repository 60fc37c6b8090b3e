/*
 * Base binding for a refund form. It holds a constraint area, a label and input field, an included
 * title binding, an image list and six text rows, all supplied by the subclass constructor. It
 * also keeps order sku, reason and refund-details values received through abstract setters. The
 * included ItemBaseBinding is registered as a contained binding so it rebinds together with this
 * one. setShopName is the one method with a body and writes straight to a view, so it takes effect
 * at once instead of on the next binding pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class RefundBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clConstraint;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final EditText etInput;

    /**
     * This is the included layout's own binding, not a view; its views are reached through that
     * binding's fields.
     */
    @NonNull
    public final ItemBaseBinding includeTitle;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final MyRecyclerView rvImages;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final TextView tvFourth;

    @NonNull
    public final TextView tvFifth;

    @NonNull
    public final TextView tvSixth;

    /**
     * orderSkus, reason and refundDetails start null and change only through the implementations
     * of the abstract setters.
     */
    protected OrderSkusEntity orderSkus;

    protected String reason;

    protected RefundDetailsEntity refundDetails;

    protected RefundBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clConstraint
        , TextView tvLabel
        , EditText etInput
        , ItemBaseBinding includeTitle
        , RelativeLayout rlContainer
        , MyRecyclerView rvImages
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvThird
        , TextView tvFourth
        , TextView tvFifth
        , TextView tvSixth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clConstraint = clConstraint;
        this.tvLabel = tvLabel;
        this.etInput = etInput;
        this.includeTitle = includeTitle;
        // Registers the included binding as contained, so its pending bindings are run when this
        // binding executes.
        this.setContainedBinding(this.includeTitle);
        this.rlContainer = rlContainer;
        this.rvImages = rvImages;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
    }
    /**
     * setShopName looks up tv_store_name in the root on every call, so the layout must contain a
     * TextView with that id or the cast and setText cannot succeed.
     */
    public abstract void setOrderSkus(@Nullable OrderSkusEntity orderSkus);

    public abstract void setReason(@Nullable String reason);

    public abstract void setRefundDetails(@Nullable RefundDetailsEntity refundDetails);

    /**
     * Shows the shop of the refunded goods in the layout's tv_store_name.
     */
    public void setShopName(@Nullable String shopName) {
        ((TextView) getRoot().findViewById(com.welvenor.sharemall.R.id.tv_store_name)).setText(shopName);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
