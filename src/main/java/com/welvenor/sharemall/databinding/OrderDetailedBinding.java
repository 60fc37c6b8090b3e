/*
 * Binds an order detail screen from one order entity. The constructor maps 28 layout slots, passes
 * the title bar, the stub proxies and several views to the superclass, keeps the rest here, and
 * links four included layouts and both stubs to this binding. setOrder stores the order, marks bit
 * 0x2 and requests a rebind. executeBindings then reads the order once, derives texts and
 * show-or-hide values, writes them to the views and includes, and finally runs the pending
 * bindings of every include and of any stub already inflated. Click listeners and the remark
 * bypass the dirty flags.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class OrderDetailedBinding extends SharemallActivityMineOrderDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots: 0 is the root, and the title bar include sits in the root at 17. The address,
        // invoice, carriage and auth-form includes sit in the view at index 1 and take slots 18 to
        // 21. Slots 22 to 27 are views found by id, and slots 2 to 16 are found by layout tag.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"sharemall_include_title_bar"}, new int[] {17}, new int[] {com.welvenor.sharemall.R.layout.sharemall_include_title_bar});
        sIncludes.setIncludes(1, new String[] {"sharemall_layout_mine_order_details_address", "sharemall_layout_mine_order_details_invoice", "sharemall_layout_mine_order_details_carriage", "sharemall_item_fill_order_auth"}, new int[] {18, 19, 20, 21}, new int[] {com.welvenor.sharemall.R.layout.sharemall_layout_mine_order_details_address, com.welvenor.sharemall.R.layout.sharemall_layout_mine_order_details_invoice, com.welvenor.sharemall.R.layout.sharemall_layout_mine_order_details_carriage, com.welvenor.sharemall.R.layout.sharemall_item_fill_order_auth});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvenor.sharemall.R.id.vs_groupon, 22);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.vs_logistics, 23);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_store_name, 24);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.rv_mine_order_details_goods_list, 25);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_remark, 26);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.ll_bottom, 27);
    }
    /**
     * Bit 0x2 marks a new order and 0x8 a full rebind, so executeBindings tests the mask 0xa; bits
     * 0x10 and above are set only on a local copy inside executeBindings. The starting value -1
     * keeps every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRelativeRoot;
    @NonNull
    private final android.widget.LinearLayout mLayoutTop;
    @NonNull
    private final android.widget.TextView mTextCreateTime;
    @Nullable
    private final com.welvenor.sharemall.databinding.AddressBaseBinding mIncludeAddress;
    @NonNull
    private final android.widget.LinearLayout mLayoutGoods;
    @NonNull
    private final android.widget.TextView mTextPayChannel;
    @Nullable
    private final com.welvenor.sharemall.databinding.InvoiceBaseBinding mIncludeInvoice;
    @NonNull
    private final android.widget.TextView mTextFreight;
    @Nullable
    private final com.welvenor.sharemall.databinding.OrderDetailBaseBinding mIncludeCarriage;
    @NonNull
    private final android.widget.TextView mTextOrderAmount;
    @Nullable
    private final com.welvenor.sharemall.databinding.IdCardFormBaseBinding mIncludeFillAuth;
    @NonNull
    private final android.widget.ImageView mImageStatus;
    @NonNull
    private final android.widget.TextView mTextStatus;
    @NonNull
    private final android.widget.TextView mTextRemark;
    @NonNull
    private final android.widget.LinearLayout mLayoutButtons;
    @NonNull
    private final android.widget.TextView mTextOrderNo;
    @NonNull
    private final android.widget.LinearLayout mLayoutStore;

    public OrderDetailedBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout views into a 28-slot array first, then hands off to the private
        // constructor that assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private OrderDetailedBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to ViewDataBinding; the two ViewStub views are
        // wrapped in proxies so their layouts can be inflated later and bound through this
        // binding.
        super(bindingComponent, root, 1
            , (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[23])
            );
        this.mRelativeRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for every
        // tagged view below.
        this.mRelativeRoot.setTag(null);
        this.mLayoutTop = (android.widget.LinearLayout) bindings[1];
        this.mLayoutTop.setTag(null);
        this.mTextCreateTime = (android.widget.TextView) bindings[10];
        this.mTextCreateTime.setTag(null);
        this.mIncludeAddress = (com.welvenor.sharemall.databinding.AddressBaseBinding) bindings[18];
        setContainedBinding(mIncludeAddress);
        this.mLayoutGoods = (android.widget.LinearLayout) bindings[11];
        this.mLayoutGoods.setTag(null);
        this.mTextPayChannel = (android.widget.TextView) bindings[12];
        this.mTextPayChannel.setTag(null);
        this.mIncludeInvoice = (com.welvenor.sharemall.databinding.InvoiceBaseBinding) bindings[19];
        setContainedBinding(mIncludeInvoice);
        this.mTextFreight = (android.widget.TextView) bindings[13];
        this.mTextFreight.setTag(null);
        this.mIncludeCarriage = (com.welvenor.sharemall.databinding.OrderDetailBaseBinding) bindings[20];
        setContainedBinding(mIncludeCarriage);
        this.mTextOrderAmount = (android.widget.TextView) bindings[14];
        this.mTextOrderAmount.setTag(null);
        this.mIncludeFillAuth = (com.welvenor.sharemall.databinding.IdCardFormBaseBinding) bindings[21];
        setContainedBinding(mIncludeFillAuth);
        this.mImageStatus = (android.widget.ImageView) bindings[2];
        this.mImageStatus.setTag(null);
        this.mTextStatus = (android.widget.TextView) bindings[3];
        this.mTextStatus.setTag(null);
        this.mTextRemark = (android.widget.TextView) bindings[6];
        this.mTextRemark.setTag(null);
        this.mLayoutButtons = (android.widget.LinearLayout) bindings[7];
        this.mLayoutButtons.setTag(null);
        this.mTextOrderNo = (android.widget.TextView) bindings[8];
        this.mTextOrderNo.setTag(null);
        this.mLayoutStore = (android.widget.LinearLayout) bindings[9];
        this.mLayoutStore.setTag(null);
        this.goodsAmountView.setTag(null);
        this.leftButtonView.setTag(null);
        this.rightButtonView.setTag(null);
        this.goodsNumView.setTag(null);
        // Registering this binding as the stubs' container lets a layout inflated from a stub bind
        // as a child of this one.
        this.grouponStub.setContainingBinding(this);
        this.logisticsStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every pending bit with 0x8 so the next executeBindings rewrites all
                // order-derived views.
                mDirtyFlags = 0x8L;
        }
        // Each include tracks its own dirty flags, so all five are invalidated here or they would
        // keep stale content after a full rebind.
        titleBar.invalidateAll();
        mIncludeAddress.invalidateAll();
        mIncludeInvoice.invalidateAll();
        mIncludeCarriage.invalidateAll();
        mIncludeFillAuth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit or while any of its five includes
        // still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (mIncludeAddress.hasPendingBindings()) {
            return true;
        }
        if (mIncludeInvoice.hasPendingBindings()) {
            return true;
        }
        if (mIncludeCarriage.hasPendingBindings()) {
            return true;
        }
        if (mIncludeFillAuth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id: entity goes to setOrder, remark to setRemark, clickListener to the
     * clickable views; any other id returns
     * false so the caller knows it was not handled. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Of the three handled ids, only entity schedules a rebind; remark and clickListener take
        // effect without touching the dirty flags.
        if (BR.entity == variableId) {
            setOrder((com.welvenor.sharemall.data.entity.order.OrderDetailedEntity) variable);
        }
        else if (BR.remark == variableId) {
            setRemark((String) variable);
        }
        else if (BR.clickListener == variableId) {
            // The screen's listener goes to the two order buttons and the store name.
            leftButtonView.setOnClickListener((android.view.View.OnClickListener) variable);
            rightButtonView.setOnClickListener((android.view.View.OnClickListener) variable);
            tvStoreName.setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.welvenor.sharemall.data.entity.order.OrderDetailedEntity Order) {
        // Replacing the order marks bit 0x2, notifies observers of the entity property and
        // schedules executeBindings; a null order is allowed and binds default values.
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.entity);
        super.requestRebind();
    }
    public void setRemark(@Nullable String Remark) {
        // Only stores the value: no dirty bit is set and no rebind is requested. The remark view
        // is filled from the first main order's remark, not from this field.
        this.remark = Remark;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the dirty bits under the lock, so a setOrder that arrives during this
        // method marks fresh bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its default, so a null order binds null texts and a status of 0.
        java.lang.String orderOrderAmount = null;
        com.welvenor.sharemall.data.entity.order.OrderDetailedEntity.MainOrdersBean orderMainOrdersEntityFirst = null;
        boolean leftButtonStrIsEmpty = false;
        java.lang.String orderLeftButtonStr = null;
        java.lang.String stringStringFormatOrderAmount = null;
        int orderStatus = 0;
        boolean statusIsZeroOrderStatus0 = false;
        java.lang.String stringStringFormatMoneyOrderGoodsAmount = null;
        boolean rightButtonStrIsEmpty = false;
        int orderGoodsNum = 0;
        java.lang.String textViewResourcesGetStringRInfoSharemallFormatTotalGoodOrderGoodsNum = null;
        boolean createTimeIsEmpty = false;
        java.lang.String orderPayChannel = null;
        java.lang.String orderRawPayChannel = null;
        java.lang.String orderOrderNo = null;
        java.lang.String orderGoodsAmount = null;
        java.lang.String orderRemark = null;
        java.util.List<com.welvenor.sharemall.data.entity.order.OrderDetailedEntity.MainOrdersBean> orderMainOrders = null;
        com.welvenor.sharemall.data.entity.InvoiceEntity orderOrderInvoice = null;
        java.lang.String orderCreateTime = null;
        com.welvenor.sharemall.data.entity.AddressEntity orderAddressEntity = null;
        java.lang.String orderStatusFormat = null;
        java.lang.String emptyDynamicRightButtonStr = null;
        boolean payChannelIsEmpty = false;
        java.lang.String emptyLeftButtonStr = null;
        int orderStatusImage = 0;
        int leftButtonViewAndroidViewViewLeftButtonViewVISIBLERightButtonViewAndroidViewViewGONE = 0;
        int statusIsZeroAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int orderStatus0ImplAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int createTimeIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int rightButtonStrIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int payChannelIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // The order is read once into a local so every value in this pass comes from the same
        // object, even if setOrder runs in the meantime.
        com.welvenor.sharemall.data.entity.order.OrderDetailedEntity order = this.order;

        // Runs for a new order (0x2) or a full rebind (0x8). For example, after setOrder alone,
        // 0x2 & 0xa = 0x2, so all order-derived views are rewritten.
        if ((dirtyFlags & 0xaL) != 0) {


                if (order != null) {
                    // read order
                    orderOrderAmount = order.getOrder_amount();
                    orderGoodsNum = order.getGoods_num();
                    orderOrderNo = order.getOrder_no();
                    orderLeftButtonStr = order.getLeftButtonStr();
                    orderStatus = order.getStatus();
                    orderOrderInvoice = order.getOrderInvoice();
                    orderGoodsAmount = order.getGoods_amount();
                    // The text view shows the formatted pay channel, while the raw pay channel
                    // read below decides whether the goods block is shown.
                    orderPayChannel = order.getFormatPayChannel();
                    orderAddressEntity = order.getAddressEntity();
                    orderCreateTime = order.getCreate_time();
                    orderStatusFormat = order.getStatusFormat();
                    orderStatusImage = order.getStatusImage();
                    emptyDynamicRightButtonStr = order.getRightButtonStr();
                    orderRawPayChannel = order.getPay_channel();
                    orderMainOrders = order.getMainOrders();
                }


                // read order.getOrder_amount()
                stringStringFormatOrderAmount = com.welvenor.baselibrary.utils.MoneyUtils.formatAmount(orderOrderAmount);
                // read order.getGoods_num()
                textViewResourcesGetStringRInfoSharemallFormatTotalGoodOrderGoodsNum = goodsNumView.getResources().getString(R.string.sharemall_format_total_good, orderGoodsNum);
                // read order.getLeftButtonStr() is empty
                leftButtonStrIsEmpty = com.welvenor.baselibrary.utils.StringUtils.isEmpty(orderLeftButtonStr);
                // read order.getStatus() == 0
                statusIsZeroOrderStatus0 = (orderStatus) == (0);
                // read order.getGoods_amount()
                stringStringFormatMoneyOrderGoodsAmount = goodsAmountView.getResources().getString(R.string.sharemall_format_money, orderGoodsAmount);
                // read order.getCreate_time() is empty
                createTimeIsEmpty = com.welvenor.baselibrary.utils.StringUtils.isEmpty(orderCreateTime);
                // read order.getRightButtonStr() is empty
                rightButtonStrIsEmpty = com.welvenor.baselibrary.utils.StringUtils.isEmpty(emptyDynamicRightButtonStr);
                // read order.getPay_channel() is empty
                payChannelIsEmpty = com.welvenor.baselibrary.utils.StringUtils.isEmpty(orderRawPayChannel);
                // Records in the local flag copy which branch each check took; these bits never
                // reach mDirtyFlags.
                if((dirtyFlags & 0xaL) != 0) {
                    if(leftButtonStrIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read order.getLeftButtonStr()
                emptyLeftButtonStr = orderLeftButtonStr;
            // For example, status 0 sets 0x20 and 0x200, and any other status sets 0x10 and 0x100.
            if((dirtyFlags & 0xaL) != 0) {
                if(statusIsZeroOrderStatus0) {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(createTimeIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(rightButtonStrIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(payChannelIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read order.getMainOrders()[0]
                if (orderMainOrders != null) {
                    // getFromList returns null for an index past the end, so an empty main-order
                    // list also leaves the remark null.
                    orderMainOrdersEntityFirst = getFromList(orderMainOrders, 0);
                }
                // read leftButtonStrIsEmpty ? View.GONE : View.VISIBLE
                leftButtonViewAndroidViewViewLeftButtonViewVISIBLERightButtonViewAndroidViewViewGONE = ((leftButtonStrIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read statusIsZero ? View.GONE : View.VISIBLE
                orderStatus0ImplAndroidViewViewVISIBLEAndroidViewViewGONE = ((statusIsZeroOrderStatus0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read statusIsZero ? View.VISIBLE : View.GONE
                statusIsZeroAndroidViewViewVISIBLEAndroidViewViewGONE = ((statusIsZeroOrderStatus0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read createTimeIsEmpty ? View.GONE : View.VISIBLE
                createTimeIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = ((createTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rightButtonStrIsEmpty ? View.GONE : View.VISIBLE
                rightButtonStrIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = ((rightButtonStrIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read payChannelIsEmpty ? View.GONE : View.VISIBLE
                payChannelIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = ((payChannelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read orderMainOrdersEntityFirst.getRemark()
                if (orderMainOrdersEntityFirst != null) {
                    orderRemark = orderMainOrdersEntityFirst.getRemark();
                }
        }
        // Uses the same mask as the block that derives the values, so values are written only in a
        // pass that computed them.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextCreateTime, orderCreateTime);
            // The address and invoice includes get only their sub-entities, while the carriage and
            // auth-form includes get the whole order.
            this.mIncludeAddress.setAddress(orderAddressEntity);
            // The goods block follows the raw pay channel: shown when it is non-empty, GONE when
            // it is empty.
            this.mLayoutGoods.setVisibility(payChannelIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextPayChannel, orderPayChannel);
            this.mIncludeInvoice.setInvoice(orderOrderInvoice);
            // Freight and order amount share one visibility value, so they always appear and
            // disappear together.
            this.mTextFreight.setVisibility(statusIsZeroAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mIncludeCarriage.setOrderDetail(order);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextOrderAmount, stringStringFormatOrderAmount);
            this.mTextOrderAmount.setVisibility(statusIsZeroAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mIncludeFillAuth.setOrderDetail(order);
            // The status image is a resource id taken from the order; a null order passes 0.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.setImageResource(this.mImageStatus, orderStatusImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextStatus, orderStatusFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextRemark, orderRemark);
            // The button row is the inverse of freight and amount: visible only for a non-zero
            // status.
            this.mLayoutButtons.setVisibility(orderStatus0ImplAndroidViewViewVISIBLEAndroidViewViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextOrderNo, orderOrderNo);
            // The store row is hidden when the create time is empty.
            this.mLayoutStore.setVisibility(createTimeIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsAmountView, stringStringFormatMoneyOrderGoodsAmount);
            // Each button shows its own string and is hidden when that string is empty,
            // independently of the other button.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftButtonView, emptyLeftButtonStr);
            this.leftButtonView.setVisibility(leftButtonViewAndroidViewViewLeftButtonViewVISIBLERightButtonViewAndroidViewViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightButtonView, emptyDynamicRightButtonStr);
            this.rightButtonView.setVisibility(rightButtonStrIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumView, textViewResourcesGetStringRInfoSharemallFormatTotalGoodOrderGoodsNum);
        }
        // Each include applies its pending changes now, after this binding has pushed new values
        // into it, so it renders them in the same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(mIncludeAddress);
        executeBindingsOn(mIncludeInvoice);
        executeBindingsOn(mIncludeCarriage);
        executeBindingsOn(mIncludeFillAuth);
        // A stub proxy has a binding only once its layout has been inflated; stubs that are not
        // inflated are skipped.
        if (this.grouponStub.getBinding() != null) {
            executeBindingsOn(this.grouponStub.getBinding());
        }
        if (this.logisticsStub.getBinding() != null) {
            executeBindingsOn(this.logisticsStub.getBinding());
        }
    }
}
