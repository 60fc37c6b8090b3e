/*
 * Binds a coupon card: it writes the discount amount, usage rule, date and item type into four
 * text views, and sets the card's top margin from the count variable. Each setter stores its value
 * in a base field, ORs a bit into mDirtyFlags (0x1 for the coupon, 0x2 for the count) and requests
 * a rebind; invalidateAll sets 0x4. executeBindings takes and clears the flags, then masks them.
 * Mask 0x5 (coupon or full refresh) drives the texts, and mask 0x6 (count or full refresh) drives
 * the margin, so each setter touches only its own views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class CouponItemBinding2 extends CouponMoneyBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_collect has an id but no binding expression; mapBindings still puts it at index 5,
        // and the constructor hands it to the base as collectLayout.
        sViewsWithIds.put(R.id.ll_collect, 5);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView ruleText;
    @NonNull
    private final TextView dateText;

    private long mDirtyFlags = -1L;

    public CouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 4 are bound views, and 5 is the id-only collect layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (MoneyUnitTextView) bindings[1]
        );
        // views
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.ruleText = (TextView) bindings[2];
        this.ruleText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.typeText = (TextView) bindings[4];
        this.typeText.setTag(null);
        // moneyText was assigned by the base constructor from bindings[1], so its tag can only be
        // cleared after super returns.
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 有待定的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setCoupon((CouponEntity) variable);
        } else if (BR.position == variableId) {
            setCouponCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable CouponEntity coupon) {
        this.couponEntity = coupon;
        synchronized (this) {
            // Marks only the coupon bit; the next pass refreshes the four texts but skips the
            // margin, since 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setCouponCount(@Nullable Integer couponCount) {
        this.couponCount = couponCount;
        synchronized (this) {
            // Example: after this call alone the flags are 0x2, so 0x2 & 0x5 is zero and the texts
            // are left alone, while 0x2 & 0x6 is nonzero and the margin is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals after the flags are taken, so every view in this pass is
        // fed from the same values.
        CouponEntity entity = this.couponEntity;
        boolean couponCountBoolean0 = false;
        java.lang.String nameMoneyEntityDiscountNumR = null;
        java.lang.String entityDiscountNum = null;
        float cardViewAndroidDimenD150Float = 0f;
        java.lang.String entityConditionNum = null;
        java.lang.Integer couponCount = this.couponCount;
        java.lang.String entityCouponDate = null;
        java.lang.String entityItemTypeValue = null;
        java.lang.String nameRuleEntityConditionNumR = null;


        if ((dirtyFlags & 0x5L) != 0) {


            // With a null coupon, the date and type texts are set to null, and the money and rule
            // strings are formatted with a null argument.
            if (entity != null) {
                // read entity.discount_num
                entityDiscountNum = entity.getDiscount_num();
                // read entity.getItemTypeValue()
                entityItemTypeValue = entity.getItemTypeValue();
                // read entity.condition_num
                entityConditionNum = entity.getCondition_num();
                // read entity.couponDate()
                entityCouponDate = entity.couponDate();
            }


            // read R.string.sharemall_format_money
            nameMoneyEntityDiscountNumR = moneyText.getResources().getString(R.string.sharemall_format_money, entityDiscountNum);


            // read R.string.sharemall_format_can_use_rule
            nameRuleEntityConditionNumR = ruleText.getResources().getString(R.string.sharemall_format_can_use_rule, entityConditionNum);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // read ViewDataBinding.safeUnbox(couponCount) == 1
            couponCountBoolean0 = ViewDataBinding.safeUnbox(couponCount) == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (couponCountBoolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read couponCount == 1 ? @dimen/d_15 : @dimen/dp_0
            cardViewAndroidDimenD150Float = couponCountBoolean0 ? (cardView.getResources().getDimension(R.dimen.d_15)) : (cardView.getResources().getDimension(R.dimen.dp_0));
        }
        // Example: a count of 1 gives a top margin of the d_15 dimension, and null, 0 or 2 give
        // dp_0; getDimension returns the value in pixels.
        if ((dirtyFlags & 0x6L) != 0) {

            // The margin is written only when the count bit or the full-refresh bit is set, so
            // setting a new coupon alone never moves the card.
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginTop(this.cardView, cardViewAndroidDimenD150Float);
        }
        // All four strings are built before any text is applied, so a pass updates all four texts
        // together.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ruleText, nameRuleEntityConditionNumR);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, entityCouponDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, entityItemTypeValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, nameMoneyEntityDiscountNumR);
        }
    }

}
