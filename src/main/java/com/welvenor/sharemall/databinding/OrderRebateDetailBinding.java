/*
 * Shows one order rebate entry. An OrderRebateEntity set through setOrderRebate or setVariable is
 * turned into localized labels, visibilities, a formatted amount and an avatar image across
 * thirteen views. The setter marks bit 0x1 and schedules a rebind; invalidateAll marks bit 0x2.
 * executeBindings takes and clears the flags, recomputes every value only when either bit is set,
 * writes them to the views in one block, and then always rebinds the included title bar. A null
 * entity still binds, with null strings and a zero item count.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.NumberUtils;
import com.welvenor.baselibrary.utils.StringUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.order.OrderRebateEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class OrderRebateDetailBinding extends BaseOrderRebateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: 0 is the ScrollView root, 1 is the content layout that holds the title
        // bar include, 2 to 14 are the bound views found by tag, 15 is the title bar binding, and
        // 16 and 17 are the list and copy text found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                18);
        sIncludes.setIncludes(
                1, new String[]{"sharemall_include_title_bar"},
                new int[]{15}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_goods, 16);
        sViewsWithIds.put(R.id.tv_copy, 17);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView orderNoText;
    @NonNull
    private final TextView orderTimeText;
    @NonNull
    private final TextView payTimeText;
    @NonNull
    private final TextView settlementTimeText;
    @NonNull
    private final TextView payTypeText;
    @Nullable
    private final ItemBaseBinding titleBar;
    @NonNull
    private final ImageView headImage;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView shopNameText;
    @NonNull
    private final TextView totalCountText;
    @NonNull
    private final TextView realPriceText;
    @NonNull
    private final TextView goodsPriceText;
    @NonNull
    private final TextView refundText;
    @NonNull
    private final MoneyUnitTextView moneyText;
    /**
     * All bits are set at the start; the constructor's invalidateAll lowers the value to 2, which
     * is still enough to trigger a full first bind.
     */
    private long mDirtyFlags = -1L;

    public OrderRebateDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OrderRebateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list and copy text go to the base; the remaining slots are kept in the private
        // fields below.
        super(bindingComponent, root, 0
                , (MyRecyclerView) bindings[16], (TextView) bindings[17]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Each bound view's tag is cleared after mapping, so the slot tags used by the library are
        // not left on the views.
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.orderNoText = (TextView) bindings[10];
        this.orderNoText.setTag(null);
        this.orderTimeText = (TextView) bindings[11];
        this.orderTimeText.setTag(null);
        this.payTimeText = (TextView) bindings[12];
        this.payTimeText.setTag(null);
        this.settlementTimeText = (TextView) bindings[13];
        this.settlementTimeText.setTag(null);
        this.payTypeText = (TextView) bindings[14];
        this.payTypeText.setTag(null);
        this.titleBar = (ItemBaseBinding) bindings[15];
        // Links the title bar so its rebind requests pass through this binding.
        setContainedBinding(this.titleBar);
        this.headImage = (ImageView) bindings[2];
        this.headImage.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.shopNameText = (TextView) bindings[4];
        this.shopNameText.setTag(null);
        this.totalCountText = (TextView) bindings[5];
        this.totalCountText.setTag(null);
        this.realPriceText = (TextView) bindings[6];
        this.realPriceText.setTag(null);
        this.goodsPriceText = (TextView) bindings[7];
        this.goodsPriceText.setTag(null);
        this.refundText = (TextView) bindings[8];
        this.refundText.setTag(null);
        this.moneyText = (MoneyUnitTextView) bindings[9];
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the orderRebate id is accepted. Its value is cast and passed to setOrderRebate, so
        // a non-null object of another type fails with ClassCastException.
        if (BR.orderRebate == variableId) {
            setOrderRebate((OrderRebateEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderRebate(@Nullable OrderRebateEntity orderRebate) {
        // The field is written before the flag is set and the rebind is requested, so the
        // scheduled executeBindings reads the new entity.
        this.orderRebate = orderRebate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that orderRebate changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.orderRebate);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once into a local, so every value in this pass comes from the same
        // object even if the setter runs again meanwhile.
        OrderRebateEntity orderRebate = this.orderRebate;
        // Bit 0x1 comes from setOrderRebate and bit 0x2 from invalidateAll, and either one means
        // every value below is recomputed. For example, flags of 0x1 give a rebateDirty of 1.
        long rebateDirty = dirtyFlags & 0x3L;
        int payTimeVisibility;
        int settlementTimeVisibility;
        int orderTimeVisibility;
        String refundPriceLabel;
        String shopName;
        String realCountPriceLabel;
        String moneyLabel;
        String goodsPriceLabel;
        String totalGoodLabel;
        String orderNumberLabel;
        String headUrl;
        String nickname;
        String payTimeLabel;
        String settlementTimeLabel;
        String payTypeLabel;
        int payTypeVisibility;
        String orderTimeLabel;
        if (rebateDirty != 0) {
            String totalPrice;
            String payName;
            String payTime;
            String settlementTime;
            String totalItemPrice;
            int totalItemNum;
            String createTime;
            String expectedPrice;
            String orderNo;
            String refundPrice;
            StoreEntity shop;
            // With a null entity, every string stays null and the item count stays 0, and the
            // labels below are still formatted from those values.
            if (orderRebate != null) {
                totalPrice = orderRebate.getTotal_price();
                payName = orderRebate.getPay_name();
                payTime = orderRebate.getPay_time();
                settlementTime = orderRebate.getSettlement_time();
                totalItemPrice = orderRebate.getTotal_item_price();
                totalItemNum = orderRebate.getTotal_item_num();
                createTime = orderRebate.getCreate_time();
                expectedPrice = orderRebate.getExpected_price();
                orderNo = orderRebate.getOrder_no();
                headUrl = orderRebate.getHead_url();
                refundPrice = orderRebate.getRefund_price();
                shop = orderRebate.getShop();
                nickname = orderRebate.getNickname();
            } else {
                nickname = null;
                totalPrice = null;
                payName = null;
                payTime = null;
                settlementTime = null;
                totalItemPrice = null;
                totalItemNum = 0;
                createTime = null;
                expectedPrice = null;
                orderNo = null;
                headUrl = null;
                refundPrice = null;
                shop = null;
            }
            // The goods price label and, further down, the refund label use the same format
            // resource, filled with the total price and the refund price respectively.
            goodsPriceLabel = this.goodsPriceText.getResources().getString(R.string.sharemall_format_goods_price, totalPrice);
            // Each empty check decides the visibility chosen below, while its label is formatted
            // whether or not the row will show.
            boolean payNameEmpty = StringUtils.isEmpty(payName);
            payTypeLabel = this.payTypeText.getResources().getString(R.string.sharemall_format_pay_type, payName);
            boolean payTimeEmpty = StringUtils.isEmpty(payTime);
            payTimeLabel = this.payTimeText.getResources().getString(R.string.sharemall_format_pay_time, payTime);
            boolean settlementTimeEmpty = StringUtils.isEmpty(settlementTime);
            settlementTimeLabel = this.settlementTimeText.getResources().getString(R.string.sharemall_format_settlement_time, settlementTime);
            // The item price string is parsed to a double here and formatted back with
            // NumberUtils.format before it enters the real-price label.
            double totalItemPriceValue = StringUtils.toDouble(totalItemPrice);
            // The item count goes in as an int, the only non-string format argument in this block.
            totalGoodLabel = this.totalCountText.getResources().getString(R.string.sharemall_format_total_good, totalItemNum);
            orderTimeLabel = this.orderTimeText.getResources().getString(R.string.sharemall_format_order_time, createTime);
            boolean createTimeEmpty = StringUtils.isEmpty(createTime);
            // The expected price follows the same parse-and-format path, and then
            // NumberUtils.formatMoney turns it into the money text.
            double expectedPriceValue = StringUtils.toDouble(expectedPrice);
            orderNumberLabel = this.orderNoText.getResources().getString(R.string.sharemall_format_order_number, orderNo);
            refundPriceLabel = this.refundText.getResources().getString(R.string.sharemall_format_goods_price, refundPrice);
            // the bits above 0x2 record which branch each empty check took
            if (rebateDirty != 0) {
                dirtyFlags |= payNameEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= payTimeEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= settlementTimeEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= createTimeEmpty ? 0x200L : 0x100L;
            }
            // The shop name is null when the entity or its shop is null.
            shopName = shop != null ? shop.getName() : null;
            // An empty pay name hides the pay type row with GONE, so the row takes no layout
            // space; otherwise the row is VISIBLE.
            payTypeVisibility = payNameEmpty ? View.GONE : View.VISIBLE;
            payTimeVisibility = payTimeEmpty ? View.GONE : View.VISIBLE;
            settlementTimeVisibility = settlementTimeEmpty ? View.GONE : View.VISIBLE;
            String totalItemPriceFormatted = NumberUtils.format(totalItemPriceValue);
            orderTimeVisibility = createTimeEmpty ? View.GONE : View.VISIBLE;
            String expectedPriceFormatted = NumberUtils.format(expectedPriceValue);
            realCountPriceLabel = this.realPriceText.getResources().getString(R.string.sharemall_real_count_price, totalItemPriceFormatted);
            moneyLabel = NumberUtils.formatMoney(expectedPriceFormatted);
        } else {
            // These defaults are never written to views, because the write block below checks the
            // same two bits.
            orderNumberLabel = null;
            orderTimeLabel = null;
            payTimeLabel = null;
            payTimeVisibility = 0;
            settlementTimeLabel = null;
            payTypeLabel = null;
            settlementTimeVisibility = 0;
            orderTimeVisibility = 0;
            payTypeVisibility = 0;
            headUrl = null;
            nickname = null;
            shopName = null;
            totalGoodLabel = null;
            realCountPriceLabel = null;
            goodsPriceLabel = null;
            refundPriceLabel = null;
            moneyLabel = null;
        }
        // All thirteen views are written together whenever the entity or a full invalidation is
        // pending; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText, orderNumberLabel);
            TextViewBindingAdapter.setText(this.orderTimeText, orderTimeLabel);
            this.orderTimeText.setVisibility(orderTimeVisibility);
            TextViewBindingAdapter.setText(this.payTimeText, payTimeLabel);
            this.payTimeText.setVisibility(payTimeVisibility);
            TextViewBindingAdapter.setText(this.settlementTimeText, settlementTimeLabel);
            this.settlementTimeText.setVisibility(settlementTimeVisibility);
            TextViewBindingAdapter.setText(this.payTypeText, payTypeLabel);
            this.payTypeText.setVisibility(payTypeVisibility);
            // The avatar is loaded through ImageBindingAdapter with the URL, which is null when no
            // entity is set.
            ImageBindingAdapter.loadImage(this.headImage, headUrl);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            TextViewBindingAdapter.setText(this.shopNameText, shopName);
            TextViewBindingAdapter.setText(this.totalCountText, totalGoodLabel);
            TextViewBindingAdapter.setText(this.realPriceText, realCountPriceLabel);
            TextViewBindingAdapter.setText(this.goodsPriceText, goodsPriceLabel);
            TextViewBindingAdapter.setText(this.refundText, refundPriceLabel);
            TextViewBindingAdapter.setText(this.moneyText, moneyLabel);
        }
        // This runs on every pass, even when no flag of this binding is set, so the title bar is
        // bound whenever this binding executes.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the title bar too, so a full rebind also refreshes it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending when either bit of its own is set or when the title bar has work
        // of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
