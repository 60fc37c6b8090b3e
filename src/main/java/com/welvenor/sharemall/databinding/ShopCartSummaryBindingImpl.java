/*
 * Binds the summary block of one shop-cart group from a ShopCartEntity: goods count, formatted
 * subtotal, postage text, invoice text, chosen-coupon discount, and whether the coupon area shows.
 * The entity setter sets bit 0x1, the listener setter bit 0x2, and invalidateAll bit 0x4.
 * executeBindings reads the entity once, derives every string under the 0x5 mask, and attaches one
 * listener to five clickable layouts under the 0x6 mask. Bits from 0x8 upward record which side of
 * each conditional was taken, and two of them gate lookups.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.DoubleUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.InvoiceEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.MyRecyclerView;

import java.util.ArrayList;

public class ShopCartSummaryBindingImpl extends ShopCartItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler, remark label, remark input and remark counter are found by id at indexes
        // 11 to 14 and get no bound values here.
        sViewsWithIds.put(R.id.rv_goods, 11);
        sViewsWithIds.put(R.id.tv_remark, 12);
        sViewsWithIds.put(R.id.et_remark, 13);
        sViewsWithIds.put(R.id.tv_remark_number, 14);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final RelativeLayout mRelativeLayout;
    @NonNull
    private final LinearLayout mLayoutInvoice;
    @NonNull
    private final LinearLayout mLayoutCoupon;

    public ShopCartSummaryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: index 0 is the root, 1 to 10 are bound views, and 11 to 14 are id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShopCartSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are matched to the base constructor by position, so reordering either list
        // swaps views without a compile error when their types agree.
        super(bindingComponent, root, 0
            , (EditText) bindings[13]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (MyRecyclerView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (MoneyUnitTextView) bindings[10]
            );
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.footerLayout.setTag(null);
        // These three layouts only receive the click listener, so they are kept as private fields.
        this.mLayoutCoupon = (LinearLayout) bindings[8];
        this.mLayoutCoupon.setTag(null);
        this.mLayoutInvoice = (LinearLayout) bindings[6];
        this.mLayoutInvoice.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[5];
        this.mRelativeLayout.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.moneyText.setTag(null);
        this.priceText.setTag(null);
        this.subtotalText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first pass runs every 0x5 and 0x6 block.
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 reaches only the listener block under mask 0x6, so a listener change
            // recomputes no text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setShopCartEntity(@Nullable ShopCartEntity shopCartEntity) {
        this.shopCart = shopCartEntity;
        synchronized(this) {
            // Bit 0x1 reaches every text and visibility block under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setShopCartEntity((ShopCartEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // true for BR.entity or BR.clickListener, false for any other id.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock the setters use, so a concurrent set keeps its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Local copies pin the entity and listener for the whole pass.
        com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity shopCartEntity = shopCart;
        android.view.View.OnClickListener clickListener = this.clickListener;
        ArrayList<MineCouponEntity> couponList = null;
        double total = 0.0;
        int goodsNum = 0;
        String showPostage = null;
        InvoiceEntity invoice = null;
        MineCouponEntity choiceCoupon = null;
        boolean couponListNull = false;
        String showSubtotal = null;
        String titleTextAndroidStringSharemallFormatGoodsSum1 = null;
        String invoiceInvoiceContent = null;
        String choiceCouponDiscountNum = null;
        String moneyTextAndroidStringFormatMoney1 = null;
        boolean invoiceInvoiceContentIsEmpty = false;
        double choiceCouponDiscountNumDouble = 0.0;
        String choiceCouponDiscountNumDouble1 = null;
        boolean choiceCouponDiscountNumDoubleIsEmpty = false;
        boolean couponListEmpty = false;
        String priceTextString = null;
        boolean couponListNullOrEmpty = false;
        // These defaults are what a null entity produces. For example, goodsNum 0 fills the
        // goods-sum format, and total 0.0 goes through DoubleUtils.format into the money text.
        int contentLayoutVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // subTotal() is called once per pass, and its result feeds only the money text.
                if (shopCartEntity != null) {
                    // read entity.couponList
                    couponList = shopCartEntity.getCouponList();
                    // read entity.subTotal()
                    total = shopCartEntity.subTotal();
                    // read entity.goodsNum
                    goodsNum = shopCartEntity.getGoodsNum();
                    // read entity.showPostage
                    showPostage = shopCartEntity.getShowPostage();
                    // read entity.invoice
                    invoice = shopCartEntity.getInvoice();
                    // read entity.choiceCoupon
                    choiceCoupon = shopCartEntity.getChoiceCoupon();
                }

                // read couponList == null
                couponListNull = couponList == null;
                // read DoubleUtils.format(total)
                showSubtotal = DoubleUtils.format(total);
                // read @string/sharemall_format_goods_sum
                titleTextAndroidStringSharemallFormatGoodsSum1 = titleText.getResources().getString(R.string.sharemall_format_goods_sum, goodsNum);
            // 0x100 marks a null coupon list and 0x80 a non-null one. 0x80 gates the size check
            // below, so size() is reached only for a list found non-null.
            if((dirtyFlags & 0x5L) != 0) {
                if(couponListNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The nested invoice and coupon can be null independently of the entity; their fields
            // then stay null.
            if (invoice != null) {
                // read entity.invoice.invoice_content
                invoiceInvoiceContent = invoice.getInvoice_content();
            }
            if (choiceCoupon != null) {
                // read entity.choiceCoupon.discount_num
                choiceCouponDiscountNum = choiceCoupon.getDiscount_num();
            }

                // read @string/format_money
                moneyTextAndroidStringFormatMoney1 = moneyText.getResources().getString(R.string.format_money, showSubtotal);
                // read TextUtils.isEmpty(entity.invoice.invoice_content)
                invoiceInvoiceContentIsEmpty = TextUtils.isEmpty(invoiceInvoiceContent);
                // read ListUtils.toDouble(entity.choiceCoupon.discount_num)
                choiceCouponDiscountNumDouble = ListUtils.toDouble(choiceCouponDiscountNum);
            // 0x10 or 0x8 record whether the invoice content is empty. The replacement text is
            // chosen in the next 0x5 block.
            if((dirtyFlags & 0x5L) != 0) {
                if(invoiceInvoiceContentIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read DoubleUtils.format(ListUtils.toDouble(entity.choiceCoupon.discount_num))
                choiceCouponDiscountNumDouble1 = DoubleUtils.format(choiceCouponDiscountNumDouble);
                // read TextUtils.isEmpty(DoubleUtils.format(ListUtils.toDouble(entity.choiceCoupon.discount_num)))
                choiceCouponDiscountNumDoubleIsEmpty = TextUtils.isEmpty(choiceCouponDiscountNumDouble1);
            // The discount is tested after formatting: 0x400 marks an empty string and 0x200 a
            // non-empty one, and 0x200 gates loading sharemall_discount_price.
            if((dirtyFlags & 0x5L) != 0) {
                if(choiceCouponDiscountNumDoubleIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read invoiceInvoiceContentIsEmpty ? @string/sharemall_no_invoice : entity.invoice.invoice_content
                if (invoiceInvoiceContentIsEmpty) {
                    // Missing or empty content is replaced by sharemall_no_invoice. With a null
                    // invoice, TextUtils.isEmpty(null) is true, so subtotalText shows that
                    // resource.
                    invoiceInvoiceContent = subtotalText.getResources().getString(R.string.sharemall_no_invoice);
                }
        }
        // Runs when the list was found non-null, and gives couponListEmpty true for a list of size
        // 0.
        if ((dirtyFlags & 0x80L) != 0) {

                // read entity.couponList.size() == 0
                couponListEmpty = (couponList != null ? couponList.size() : 0) == 0;
        }
        // Fills sharemall_discount_price with the formatted discount as its argument.
        if ((dirtyFlags & 0x200L) != 0) {

                // read @string/sharemall_discount_price
                priceTextString = priceText.getResources().getString(R.string.sharemall_discount_price, choiceCouponDiscountNumDouble1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read couponListNull ? true : entity.couponList.size() == 0
                couponListNullOrEmpty = couponListNull ? true : couponListEmpty;
                // read choiceCouponDiscountNumDoubleIsEmpty ? @string/nothing : @string/sharemall_discount_price
                if (choiceCouponDiscountNumDoubleIsEmpty) {
                    // When the formatted discount is empty, the nothing resource is used, because
                    // the 0x200 block did not run in that case.
                    priceTextString = priceText.getResources().getString(R.string.nothing);
                }
            if((dirtyFlags & 0x5L) != 0) {
                // 0x40 records the hidden case and 0x20 the shown case.
                if(couponListNullOrEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // A null or empty coupon list hides contentLayout. For example, a list of two
                // coupons keeps it VISIBLE.
                contentLayoutVisibility = couponListNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All five layouts report to the same listener, which must tell them apart by the
            // clicked view.
            this.mRelativeLayout.setOnClickListener(clickListener);
            this.mLayoutInvoice.setOnClickListener(clickListener);
            this.mLayoutCoupon.setOnClickListener(clickListener);
            this.contentLayout.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All texts and the visibility are rewritten together whenever the entity or
            // invalidate bit is set.
            this.contentLayout.setVisibility(contentLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, moneyTextAndroidStringFormatMoney1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, invoiceInvoiceContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringSharemallFormatGoodsSum1);
            // countText shows the entity's postage text as returned.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, showPostage);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, which loses nothing because 0x4 alone reruns every
                // block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
