package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.CountUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;

public class OrderDetailBinding extends OrderDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 9 to 13 are found by id; slots 0 to 8 have no entry here and come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.tv_carriage, 9);
        sViewsWithIds.put(R.id.tv_coupon, 10);
        sViewsWithIds.put(R.id.tv_balance, 11);
        sViewsWithIds.put(R.id.tv_yubi, 12);
        sViewsWithIds.put(R.id.tv_good_amount, 13);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * These private views are the ones this class writes directly: the freight text, the coupon,
     * balance and score rows, and their texts.
     */
    @NonNull
    private final TextView logisticsFreightView;
    @NonNull
    private final LinearLayout couponLayout;
    @NonNull
    private final TextView couponView2;
    @NonNull
    private final LinearLayout balanceLayout;
    @NonNull
    private final TextView payAmountView;
    @NonNull
    private final LinearLayout scoreLayout;
    @NonNull
    private final TextView scoreView;

    /**
     * The value -1 marks everything pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14
                , sIncludes, sViewsWithIds));
    }

    /**
     * Slot order does not follow the super parameters: 8 is the order total, 11 balance, 9
     * freight, 10 coupon, 13 goods amount and 12 yubi. Of these base views only the order total is
     * written or has its tag cleared here.
     */
    private OrderDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] _boundObjects) {
        super(_bindingComponent, _root, 0
                , (android.widget.TextView) _boundObjects[8]
                , (android.widget.TextView) _boundObjects[11]
                , (android.widget.TextView) _boundObjects[9]
                , (android.widget.TextView) _boundObjects[10]
                , (android.widget.TextView) _boundObjects[13]
                , (android.widget.TextView) _boundObjects[12]
        );
        this.rootLayout = (android.widget.LinearLayout) _boundObjects[0];
        this.rootLayout.setTag(null);
        this.logisticsFreightView = (android.widget.TextView) _boundObjects[1];
        this.logisticsFreightView.setTag(null);
        this.couponLayout = (android.widget.LinearLayout) _boundObjects[2];
        this.couponLayout.setTag(null);
        this.couponView2 = (android.widget.TextView) _boundObjects[3];
        this.couponView2.setTag(null);
        this.balanceLayout = (android.widget.LinearLayout) _boundObjects[4];
        this.balanceLayout.setTag(null);
        this.payAmountView = (android.widget.TextView) _boundObjects[5];
        this.payAmountView.setTag(null);
        this.scoreLayout = (android.widget.LinearLayout) _boundObjects[6];
        this.scoreLayout.setTag(null);
        this.scoreView = (android.widget.TextView) _boundObjects[7];
        this.scoreView.setTag(null);
        this.orderAmountView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setOrderDetail(@Nullable OrderDetailedEntity orderDetail) {
        this.orderDetail = orderDetail;
        // Locked because executeBindings swaps mDirtyFlags under the same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderDetail);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.orderDetail == variableId) {
            setOrderDetail((OrderDetailedEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailedEntity orderDetail = this.orderDetail;
        java.lang.String orderDetailOrderAmount = null;
        java.lang.String orderDetailOrderLogisticsFreight = null;
        java.lang.String orderDetailOrderPayScore = null;
        java.lang.String orderDetailOrderPayScoreReal = null;
        java.lang.String orderDetailOrderCouponAmount = null;
        java.lang.String orderDetailOrderPayAmount = null;
        java.lang.String orderAmountString = null;
        java.lang.String couponAmountString = null;
        java.lang.String payAmountString = null;
        java.lang.String logisticsFreightPrice = null;
        java.lang.String logisticsFreightString = null;
        boolean hasLogisticsFreight = false;
        int couponLayoutVisibility = 0;
        int balanceLayoutVisibility = 0;
        int scoreLayoutVisibility = 0;

        // Runs when the entity changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity no getter is called, and all six inputs go into parsing and
            // formatting as null.
            if (orderDetail != null) {
                // read orderDetail.order_logistics_freight
                orderDetailOrderLogisticsFreight = orderDetail.getOrder_logistics_freight();
                // read orderDetail.order_pay_score
                orderDetailOrderPayScore = orderDetail.getOrder_pay_score();
                // read orderDetail.orderPayScoreReal
                orderDetailOrderPayScoreReal = orderDetail.getOrderPayScoreReal();
                // read orderDetail.order_amount
                orderDetailOrderAmount = orderDetail.getOrder_amount();
                // read orderDetail.order_coupon_amount
                orderDetailOrderCouponAmount = orderDetail.getOrder_coupon_amount();
                // read orderDetail.order_pay_amount
                orderDetailOrderPayAmount = orderDetail.getOrder_pay_amount();
            }

            // Each amount is parsed to a double only for the positive tests below; the displayed
            // texts still come from the original strings.
            double logisticsFreightValue = ListUtils.toDouble(orderDetailOrderLogisticsFreight);
            double payScoreValue = ListUtils.toDouble(orderDetailOrderPayScore);
            orderAmountString = CountUtils.formatPrice(orderDetailOrderAmount);
            // Coupon and pay amounts are inserted unformatted into the sharemall_discount_price
            // resource, while the order total goes through CountUtils.formatPrice.
            couponAmountString = couponView2.getResources().getString(R.string.sharemall_discount_price, orderDetailOrderCouponAmount);
            double couponAmountValue = ListUtils.toDouble(orderDetailOrderCouponAmount);
            payAmountString = payAmountView.getResources().getString(R.string.sharemall_discount_price, orderDetailOrderPayAmount);
            double payAmountValue = ListUtils.toDouble(orderDetailOrderPayAmount);

            hasLogisticsFreight = logisticsFreightValue > 0.0;
            boolean hasPayScore = payScoreValue > 0.0;
            boolean hasCouponAmount = couponAmountValue > 0.0;
            boolean hasPayAmount = payAmountValue > 0.0;

            // Branch bits: 0x8 or 0x4 for freight positive or not, 0x200 or 0x100 for score, 0x80
            // or 0x40 for coupon, and 0x20 or 0x10 for pay amount. Of these, only 0x8 is tested
            // later in this method.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasLogisticsFreight ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasPayScore ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasCouponAmount ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasPayAmount ? 0x20L : 0x10L;
            }

            // A value of exactly 0 hides the row just as a negative one does; for example, coupon
            // "0.00" parses to 0.0, fails the > 0.0 test, and couponLayout becomes GONE.
            scoreLayoutVisibility = hasPayScore ? View.VISIBLE : View.GONE;
            couponLayoutVisibility = hasCouponAmount ? View.VISIBLE : View.GONE;
            balanceLayoutVisibility = hasPayAmount ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            logisticsFreightPrice = CountUtils.formatPrice(orderDetailOrderLogisticsFreight);
        }
        // shows the freight only when it is positive, otherwise the free shipping text
        if ((dirtyFlags & 0x3L) != 0) {
            logisticsFreightString = hasLogisticsFreight ? logisticsFreightPrice : logisticsFreightView.getResources().getString(R.string.sharemall_free_shipping);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written only after all values are computed. The score text shows the
            // entity's orderPayScoreReal string, while the score row's visibility is decided from
            // order_pay_score.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsFreightView, logisticsFreightString);
            this.couponLayout.setVisibility(couponLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponView2, couponAmountString);
            this.balanceLayout.setVisibility(balanceLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payAmountView, payAmountString);
            this.scoreLayout.setVisibility(scoreLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, orderDetailOrderPayScoreReal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountView, orderAmountString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough, because every read and write in executeBindings is
            // gated on the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
