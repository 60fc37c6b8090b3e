/*
 * Fills an order line item from an OrderSkusEntity plus three outside values: a click listener for
 * refundButton, a refund flag and the item position. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings() takes and clears the bits under the lock and
 * runs only the steps whose masks those bits match. The entity sets the image, title, spec names,
 * quantity, price, a label's visibility and the refund button's text. The refund flag and the
 * entity together decide that button's visibility, and the position decides the root's top
 * padding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

/**
 * Dirty bits: 0x1 entity, 0x2 click listener, 0x4 position, 0x8 canApplyRefund, 0x10 full rebind.
 * Bits from 0x20 up are only ever set on the local copy inside executeBindings(), to mark which branch a pass
 * took.
 */
public class OrderSkuItemBindingImpl extends OrderSkuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // fl_image has an id but no binding expression, so it takes slot 8 after bound views 0 to
        // 7 and becomes imageFrame, which executeBindings() never writes to.
        sViewsWithIds.put(R.id.fl_image, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.welvenor.baselibrary.widget.RoundImageView mboundView1;

    public OrderSkuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the bound views at 1 to 7, and fl_image at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderSkuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view becomes which public field; for example, slot 7 is
        // refundButton and slot 2 is secKillLabel.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welvenor.baselibrary.widget.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.refundButton.setTag(null);
        this.valueNamesText.setTag(null);
        this.secKillLabel.setTag(null);
        this.titleText.setTag(null);
        this.numText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // invalidateAll() replaces the flags with the full-rebind bit, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Sets bit 0x2, which only the listener step (mask 0x12) reads.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is in the masks 0x11 and 0x19, so a new entity redoes the texts and the refund
     * button's visibility but not the top padding or the listener.
     */
    @Override
    public void setOrderSkus(@Nullable OrderSkusEntity OrderSkus) {
        this.mOrderSkus = OrderSkus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * Routes the four BR ids to their typed setters. Any other id returns false, and a value of
     * the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setOrderSkus((OrderSkusEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.canApplyRefund == variableId) {
            setCanApplyRefund((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 matches only the mask 0x19, so this call redoes the refund button's visibility
     * alone.
     */
    @Override
    public void setCanApplyRefund(@Nullable Boolean canApplyRefund) {
        this.mCanApplyRefund = canApplyRefund;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.canApplyRefund);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches only the mask 0x14, which is the top padding step.
     */
    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock means that a setter called during the pass
        // marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityImgUrl = null;
        int callbackPosition = 0;
        java.lang.String entityNum = null;
        boolean entitySecKill = false;
        java.lang.String entitySpuName = null;
        java.lang.String androidDatabindingElDUtilsConvertStringToDoublePriceJavaLangStringEtvalue0CstringSharemallFormatMoney = null;
        java.lang.String androidDatabindingElDStringNumTextGetResourcesGetStringRStringSharemallFormatXNumEntityNum = null;
        boolean entityStatusEqualsOrderStatusRefund = false;
        int entityStatus = 0;
        float androidDatabindingViewDataBindingSafeUnboxPosition0DoubleFloatMboundView0GetResourcesObjResourcesDimensionD16MboundView0GetResourcesObjResourcesDimensionDp0 = 0.0F;
        // The fields are copied into locals once so that every step of the pass sees the same
        // values.
        com.welvenor.sharemall.data.entity.order.OrderSkusEntity entity = mOrderSkus;
        boolean androidDatabindingViewDataBindingSafeUnboxCanApplyRefund = false;
        java.lang.String refundTypeText = null;
        java.lang.String entitySkuPrice = null;
        java.lang.String statusText = null;
        java.lang.String valueNames = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Integer position = mPosition;
        java.lang.Boolean canApplyRefund = mCanApplyRefund;
        boolean androidDatabindingViewDataBindingSafeUnboxPosition = false;
        java.lang.String entityStatusFormat = null;
        boolean entityCanApplyRefund = false;
        boolean entityStatusEqualsTwo = false;
        boolean showRefundType = false;
        int refundButtonVisibility = 0;

        // The mask 0x11 matches the entity bit (0x1) or the full rebind bit (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null entity, the strings stay null, the status stays 0 and secKill stays
                // false.
                if (entity != null) {
                    entityImgUrl = entity.getImg_url();
                    entityNum = entity.getNum();
                    entitySecKill = entity.isSecKill();
                    entityStatus = entity.getStatus();
                    entitySpuName = entity.getSpu_name();
                    entitySkuPrice = entity.getSku_price();
                    valueNames = entity.getValue_names();
                }


                if((dirtyFlags & 0x11L) != 0) {
                    if(entitySecKill) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // The quantity string is the single argument of sharemall_format_x_num, and
                // sku_price is passed unparsed to sharemall_format_money.
                androidDatabindingElDStringNumTextGetResourcesGetStringRStringSharemallFormatXNumEntityNum = numText.getResources().getString(R.string.sharemall_format_x_num, entityNum);
                // Holds secKillLabel's visibility: VISIBLE when isSecKill() is true, otherwise
                // GONE.
                callbackPosition = (entitySecKill) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Status 1 is the first of the two statuses that show a refund type.
                entityStatusEqualsOrderStatusRefund = (entityStatus) == 1;
                androidDatabindingElDUtilsConvertStringToDoublePriceJavaLangStringEtvalue0CstringSharemallFormatMoney = priceText.getResources().getString(R.string.sharemall_format_money, entitySkuPrice);
            if((dirtyFlags & 0x400L) != 0) {
                    if(entityStatusEqualsOrderStatusRefund) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // Bit 0x2000 marks a status other than 1, which lets the later check for status 2 run.
            if((dirtyFlags & 0x11L) != 0) {
                    if(entityStatusEqualsOrderStatusRefund) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
            }
        }
        // The mask 0x14 matches the position bit (0x4) or the full rebind bit (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                // safeUnbox maps a null position to 0, so a null position also counts as the first
                // item.
                androidDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position) == 0;
            if((dirtyFlags & 0x14L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxPosition) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }


                // Only the item at position 0 gets the d_16 top padding, and every other position
                // gets dp_0.
                androidDatabindingViewDataBindingSafeUnboxPosition0DoubleFloatMboundView0GetResourcesObjResourcesDimensionD16MboundView0GetResourcesObjResourcesDimensionDp0 = androidDatabindingViewDataBindingSafeUnboxPosition ? mboundView0.getResources().getDimension(R.dimen.d_16) : mboundView0.getResources().getDimension(R.dimen.dp_0);
        }
        // The mask 0x19 matches the entity, the refund flag or a full rebind, because the button's
        // visibility depends on both values.
        if ((dirtyFlags & 0x19L) != 0) {

                // A null refund flag unboxes to false.
                androidDatabindingViewDataBindingSafeUnboxCanApplyRefund = ViewDataBinding.safeUnbox(canApplyRefund);
            if((dirtyFlags & 0x19L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxCanApplyRefund) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }
        }

        // The entity's own permission is read only when the outside flag is true and the entity
        // exists; otherwise it stays false.
        if ((dirtyFlags & 0x40000L) != 0 && entity != null) {
            entityCanApplyRefund = entity.isCanApplyRefund();
        }

        // Reached only when this pass took the entity step with a status other than 1, so
        // entityStatus holds the current entity's value.
        if ((dirtyFlags & 0x2000L) != 0 && entityStatus == 2) {
            entityStatusEqualsTwo = true;
        }

        // status 1 or 2 shows the refund type instead of the status text
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: status 1 sets the first flag and status 2 the second, so both show a refund
            // type. Status 0, the value for a null entity, shows the status text from
            // getStatusFormat() instead.
            showRefundType = entityStatusEqualsOrderStatusRefund || entityStatusEqualsTwo;
            if((dirtyFlags & 0x11L) != 0) {
                    if(showRefundType) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
        }

        // Visibility needs both the outside flag and entity.isCanApplyRefund(). Example: a true
        // flag with an entity that returns false gives GONE, while a true flag with an entity that
        // returns true gives VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!androidDatabindingViewDataBindingSafeUnboxCanApplyRefund) {
                entityCanApplyRefund = false;
            }
            if((dirtyFlags & 0x19L) != 0) {
                    if(entityCanApplyRefund) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
            }
            refundButtonVisibility = (entityCanApplyRefund) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x400 was set just above when a refund type is shown. Status 1 picks
        // sharemall_refund_type_money, and status 2 picks sharemall_refund_type_money_good.
        if ((dirtyFlags & 0x400L) != 0) {
                if (entityStatusEqualsOrderStatusRefund) {
                    refundTypeText = refundButton.getResources().getString(R.string.sharemall_refund_type_money);
                }
                else {
                    refundTypeText = refundButton.getResources().getString(R.string.sharemall_refund_type_money_good);
                }
        }
        // Bit 0x200 means no refund type is shown, so the entity's own status text is used; with a
        // null entity, that text stays null.
        if ((dirtyFlags & 0x200L) != 0 && entity != null) {
            entityStatusFormat = entity.getStatusFormat();
        }
        if ((dirtyFlags & 0x11L) != 0) {
            statusText = (showRefundType) ? refundTypeText : entityStatusFormat;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.mboundView0, androidDatabindingViewDataBindingSafeUnboxPosition0DoubleFloatMboundView0GetResourcesObjResourcesDimensionD16MboundView0GetResourcesObjResourcesDimensionDp0);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.mboundView1, entityImgUrl);
            // refundButton shows the status text or the refund type, while its click listener and
            // its visibility are set in their own steps below.
            TextViewBindingAdapter.setText(this.refundButton, statusText);
            TextViewBindingAdapter.setText(this.valueNamesText, valueNames);
            this.secKillLabel.setVisibility(callbackPosition);
            TextViewBindingAdapter.setText(this.titleText, entitySpuName);
            TextViewBindingAdapter.setText(this.numText, androidDatabindingElDStringNumTextGetResourcesGetStringRStringSharemallFormatXNumEntityNum);
            TextViewBindingAdapter.setText(this.priceText, androidDatabindingElDUtilsConvertStringToDoublePriceJavaLangStringEtvalue0CstringSharemallFormatMoney);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener clears any listener set earlier.
            this.refundButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.refundButton.setVisibility(refundButtonVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. 0x10 is part of every mask in executeBindings() (0x11,
        // 0x12, 0x14, 0x19), so it forces every step.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones starting value that the
     * constructor's invalidateAll() replaces.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
