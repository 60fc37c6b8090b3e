/*
 * Binds an order entity and a click listener onto an order summary item. The setters store a
 * value, mark bit 0x1 or 0x2 in mDirtyFlags and request a rebind. executeBindings copies and
 * clears the bits under the object lock, derives every display value from the entity, and then
 * writes only the views whose inputs changed. Texts come from format string resources filled with
 * entity values. Button visibility comes from whether each button label is empty, and the right
 * button's colour and background come from one flag on the entity. The order number is read from
 * the first main order only.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;

public class OrderSummaryBindingImpl extends OrderSummaryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    // 0x1: order, 0x2: click listener, 0x4: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mStatusText;
    @NonNull
    private final android.widget.TextView mMoneyText;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        
        // Slots 7 and 8 hold views found by id without a binding expression; slots 0 to 6 are the
        // tagged bound views.
        sViewsWithIds.put(R.id.rv_goods, 7);
        sViewsWithIds.put(R.id.ll_total, 8);
    }
    public OrderSummaryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots. The private constructor casts each one to the type the layout
        // puts there, so a layout change that moves a view makes these casts throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        
        // The root, status text and money text are bound but not exposed, so only this class
        // writes them.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mStatusText = (android.widget.TextView) bindings[2];
        this.mStatusText.setTag(null);
        this.mMoneyText = (android.widget.TextView) bindings[4];
        this.mMoneyText.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.goodsNumText.setTag(null);
        this.orderNumText.setTag(null);
        setRootTag(root);
        
        // Sets only the full-rebind bit, so the first pass fills every view.
        invalidateAll();
    }
    
    public void setClickHandler(@Nullable View.OnClickListener clickListener) {
        
        
        
        
        // Stored before the dirty bit is set, so the pass that sees 0x2 reads this listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Passing null removes the listener from all three views on the next pass.
        super.requestRebind();
    }
    
    public void setOrder(@Nullable com.welvenor.sharemall.data.entity.order.OrderDetailedEntity order) {
        
        
        // Kept in the base-class field orderEntity, which executeBindings reads once into a local.
        this.orderEntity = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed returns false and stores nothing; a value of the wrong type fails at
        // the cast.
        if (BR.entity == variableId) {
            setOrder((com.welvenor.sharemall.data.entity.order.OrderDetailedEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; bits set by a later setter survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityLeftButtonStr = null;
        java.lang.String entityOrderAmount = null;
        java.lang.String entityRightButtonStr = null;
        java.lang.String mainOrdersBeanOrderNo = null;
        java.lang.String entityStatusFormat = null;
        com.welvenor.sharemall.data.entity.order.OrderDetailedEntity.MainOrdersBean mainOrdersBean = null;
        boolean leftButtonStrEmpty = false;
        android.graphics.drawable.Drawable rightButtonAndroidRightButtonRightButtonGradientDd72b18Dd71857YellowRadius15dpRightButtonStrokeDp999 = null;
        int rightButtonStrEmptyViewGONEViewVISIBLE = 0;
        java.lang.String orderNumTextAndroidStringFormatOrderNumberTo = null;
        int rightButtonAndroidRightButtonBlackRightButtonGray55 = 0;
        boolean rightButtonStrEmpty = false;
        java.util.List<OrderDetailedEntity.MainOrdersBean> entityMainOrders = null;
        int entityGoodsNum = 0;
        boolean entityRightStrBoolean = false;

        int leftButtonStrEmptyViewGONEViewVISIBLE = 0;
        java.lang.String mMoneyTextAndroidStringFormatMoneyTo = null;
        java.lang.String goodsNumTextAndroidStringFormatOrderGoodsNumTo = null;
        com.welvenor.sharemall.data.entity.order.OrderDetailedEntity entity = this.orderEntity;
        android.view.View.OnClickListener clickListener = this.clickListener;


        // Mask 0x5 covers the order bit or a full rebind. With a null entity the strings stay
        // null, goods_num stays 0 and rightStrBoolean stays false, so the right button gets the
        // gray_55 colour and the stroke drawable.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    // read entity.mainOrders
                    entityMainOrders = entity.getMainOrders();
                    // read entity.orderAmount
                    entityOrderAmount = entity.getOrder_amount();
                    // read entity.goodsNum
                    entityGoodsNum = entity.getGoods_num();
                    // read entity.leftButtonStr
                    entityLeftButtonStr = entity.getLeftButtonStr();
                    // read entity.rightStrBoolean
                    entityRightStrBoolean = entity.getRightStrBoolean();
                    // read entity.statusFormat
                    entityStatusFormat = entity.getStatusFormat();
                    // read entity.rightButtonStr
                    entityRightButtonStr = entity.getRightButtonStr();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(entityRightStrBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // getFromList returns null when the index is outside the list. An empty main order
                // list therefore yields a null bean and a null order number instead of an
                // exception.
                if (entityMainOrders != null) {
                    // read entity.mainOrders[0]
                    mainOrdersBean = getFromList(entityMainOrders, 0);
                }


                // read @string/sharemall_format_money
                mMoneyTextAndroidStringFormatMoneyTo = mMoneyText.getResources().getString(R.string.sharemall_format_money, entityOrderAmount);
                // read @string/sharemall_format_order_goods_num
                goodsNumTextAndroidStringFormatOrderGoodsNumTo = goodsNumText.getResources().getString(R.string.sharemall_format_order_goods_num, entityGoodsNum);
                // read ListUtils.isEmpty(entity.leftButtonStr)
                leftButtonStrEmpty = ListUtils.isEmpty(entityLeftButtonStr);
                // read entity.rightStrBoolean ? @color/black : @color/gray_55
                rightButtonAndroidRightButtonBlackRightButtonGray55 = ViewDataBinding.getColorFromResource(rightButton, ((entityRightStrBoolean) ? (R.color.black) : (R.color.gray_55)));
                // read entity.rightStrBoolean ? @drawable/sharemall_radius_15dp_gradient_d72b18_d71857_yellow : @drawable/sharemall_radius_15dp_stroke_1dp_999
                rightButtonAndroidRightButtonRightButtonGradientDd72b18Dd71857YellowRadius15dpRightButtonStrokeDp999 = ViewDataBinding.getDrawableFromResource(rightButton, ((entityRightStrBoolean) ? (R.drawable.sharemall_radius_15dp_gradient_d72b18_d71857_yellow) : (R.drawable.sharemall_radius_15dp_stroke_1dp_999)));
                // read ListUtils.isEmpty(entity.rightButtonStr)
                rightButtonStrEmpty = ListUtils.isEmpty(entityRightButtonStr);
        if((dirtyFlags & 0x5L) != 0) {
            if(leftButtonStrEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(rightButtonStrEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

                // read (mainOrdersBean) != (null) ? mainOrdersBean.getOrderNo() : null
                mainOrdersBeanOrderNo = ((mainOrdersBean) != (null) ? (mainOrdersBean.getOrder_no()) : (null));

            // read ListUtils.isEmpty(entity.leftButtonStr) ? View.GONE : View.VISIBLE
            leftButtonStrEmptyViewGONEViewVISIBLE = ((leftButtonStrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read ListUtils.isEmpty(entity.rightButtonStr) ? View.GONE : View.VISIBLE
            rightButtonStrEmptyViewGONEViewVISIBLE = ((rightButtonStrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read @string/sharemall_format_order_number
            orderNumTextAndroidStringFormatOrderNumberTo = orderNumText.getResources().getString(R.string.sharemall_format_order_number, mainOrdersBeanOrderNo);
        }
        // Mask 0x6 covers the listener bit or a full rebind. One listener serves both buttons and
        // the order number text, so it must branch on the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {

            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
            this.orderNumText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All entity-driven views update together under the 0x5 mask, even when only one
            // entity value changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, entityStatusFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mMoneyText, mMoneyTextAndroidStringFormatMoneyTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftButton, entityLeftButtonStr);
            // When ListUtils.isEmpty judges the left label empty, the button is set to GONE, which
            // also frees its space; any other label shows it.
            this.leftButton.setVisibility(leftButtonStrEmptyViewGONEViewVISIBLE);
            // Background and text colour both come from rightStrBoolean: true picks the gradient
            // drawable with black, false the stroke drawable with gray_55.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rightButton, rightButtonAndroidRightButtonRightButtonGradientDd72b18Dd71857YellowRadius15dpRightButtonStrokeDp999);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, entityRightButtonStr);
            this.rightButton.setTextColor(rightButtonAndroidRightButtonBlackRightButtonGray55);
            this.rightButton.setVisibility(rightButtonStrEmptyViewGONEViewVISIBLE);
            // The goods count and money texts are built from resources at bind time, so they
            // follow the string set of the current configuration.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumText, goodsNumTextAndroidStringFormatOrderGoodsNumTo);
            // With no main orders the order number argument is null, and the format is still
            // applied with that null argument rather than skipped.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumText, orderNumTextAndroidStringFormatOrderNumberTo);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops other pending bits, which does no harm because every mask
                // tested includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
