/*
 * Binds one coupon card. From a coupon entity it fills the price, rule, date, collect label and
 * item type texts and picks a background; it attaches a click listener to the inner layout; and it
 * sets the card's top margin from a spacing value. Each setter stores its value in an inherited
 * field, sets its own dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits, computes only the values whose bit or the full-rebind bit 0x8 is set, then writes just
 * those views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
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

public class CouponItemBinding extends AbstractCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView couponCard;
    @NonNull
    private final TextView conditionText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView collectText;
    @NonNull
    private final TextView itemTypeText;

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are scanned: card at 0, price at 1, condition at 2, date at 3, inner layout
        // at 4, collect at 5 and item type at 6. No ids are mapped, so each view is found by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (MoneyUnitTextView) bindings[1]
            );
        // rootLayout and priceText were assigned by the base constructor from slots 4 and 1, so
        // their tags are cleared here without a local assignment.
        this.rootLayout.setTag(null);
        this.couponCard = (CardView) bindings[0];
        this.couponCard.setTag(null);
        this.conditionText = (TextView) bindings[2];
        this.conditionText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.collectText = (TextView) bindings[5];
        this.collectText.setTag(null);
        this.itemTypeText = (TextView) bindings[6];
        this.itemTypeText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setCoupon(@Nullable CouponEntity coupon) {
        this.coupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The coupon is announced under BR.item, the id that setVariable also maps to setCoupon.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value of the wrong type for its id makes this cast throw ClassCastException.
            setCoupon((CouponEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            if (BR.spacing != variableId) {
                // Ids other than item, clickListener and spacing are reported as not handled.
                return false;
            }
            setSpacing((Integer) variable);
        }
        return true;
    }

    public void setSpacing(@Nullable Integer spacing) {
        this.spacing = spacing;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.spacing);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // sets fresh bits and requests another pass, so its change is not lost.
            mDirtyFlags = 0L;
        }
        CouponEntity entity = this.coupon;
        View.OnClickListener clickListener = this.clickListener;
        Integer spacing = this.spacing;
        long entityDirty = dirtyFlags & 0x9L;
        boolean spacingUnset = true;
        Drawable background = null;
        Object discountNum = null;
        String ruleText;
        String collectLabel;
        String priceLabel;
        String itemTypeValue;
        String couponDate;

        if (entityDirty != 0L) {
            String conditionNum;
            int isAccept;
            if (entity != null) {
                discountNum = entity.getDiscount_num();
                isAccept = entity.getIs_accept();
                itemTypeValue = entity.getItemTypeValue();
                conditionNum = entity.getCondition_num();
                couponDate = entity.couponDate();
            } else {
                couponDate = null;
                itemTypeValue = null;
                conditionNum = null;
                isAccept = 0;
            }
            priceLabel = this.priceText.getResources().getString(R.string.sharemall_format_money, discountNum);
            // Only an is_accept of exactly 1 counts as collected; 0, 2 or any other value gets the
            // collect label and the second gradient.
            boolean accepted = isAccept == 1;
            ruleText = this.conditionText.getResources().getString(R.string.sharemall_format_can_use_rule, conditionNum);

            if (entityDirty != 0L) {
                if (accepted) {
                    dirtyFlags |= 0x20L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L;
                }
            }

            // The label and the background follow the same accepted flag, so they change together.
            collectLabel = this.collectText.getResources().getString(accepted ? R.string.sharemall_collected : R.string.sharemall_collect);
            background = getDrawableFromResource(this.rootLayout, accepted ? R.drawable.sharemall_gradient_80d72b18_80d71857 : R.drawable.sharemall_gradient_d72b18_d71857);
        } else {
            // With neither the coupon bit nor the full-rebind bit set, these values stay null, but
            // the matching views are not written below either.
            couponDate = null;
            ruleText = null;
            priceLabel = null;
            collectLabel = null;
            itemTypeValue = null;
        }

        long spacingDirty = dirtyFlags & 0xcL;
        float margin;
        if (spacingDirty != 0L) {
            // safeUnbox turns a null spacing into 0, so an unset spacing gets the same d_15 margin
            // as an explicit 0. A spacing of 8, for example, clears the flag and yields dp_0.
            if (ViewDataBinding.safeUnbox(spacing) != 0) {
                spacingUnset = false;
            }
            if (spacingDirty != 0L) {
                dirtyFlags |= spacingUnset ? 0x80L : 0x40L;
            }
            // a spacing of 0 gets the d_15 margin, any other value none
            margin = this.couponCard.getResources().getDimension(spacingUnset ? R.dimen.d_15 : R.dimen.dp_0);
        } else {
            // This margin is not applied, because the margin write below checks the same 0xc mask.
            margin = 0.0F;
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // Views are written only for the masks that were dirty, so changing only the listener
            // leaves the texts and background untouched.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, background);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, ruleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, couponDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.collectText, collectLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTypeText, itemTypeValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceLabel);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // The listener goes on the inner layout, not the card; a null listener clears it.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Spacing changes only the card's top margin, through the shared margin adapter.
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginTop(this.couponCard, margin);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone is enough, because the 0x9, 0xa and 0xc masks all include it, so
            // every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit, including the full-rebind bit, is still waiting for
            // executeBindings to clear it.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // dirty flags: 0x1 coupon, 0x2 clickListener, 0x4 spacing, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
