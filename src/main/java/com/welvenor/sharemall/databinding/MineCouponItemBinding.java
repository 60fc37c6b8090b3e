/*
 * Binds a coupon row. Four setters store coupon, position, spacing and click listener, and the
 * first three set dirty bits 0x1, 0x4 and 0x8 and request a rebind. executeBindings takes and
 * clears the bits under the lock. Each mask pairs one input with the full-invalidate bit 0x10:
 * 0x11 redraws the name, rule, expiry, invite and price texts, 0x14 picks the select icon from the
 * position, and 0x18 sets the root's top margin from the spacing. The price view and the coupon,
 * position and count fields are inherited from CouponBaseBinding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.MoneyUtils;
import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class MineCouponItemBinding extends CouponBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView selectIcon;
    @NonNull
    private final TextView ruleText;
    @NonNull
    private final TextView expireText;
    @NonNull
    private final RelativeLayout inviteLayout;
    @NonNull
    private final TextView inviteText;
    @NonNull
    private final TextView timeText;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1L;

    public MineCouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 price, 2 name, 3 select icon, 4 rule, 5 expiry, 6 invite layout, 7
        // invite text, 8 time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private MineCouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the superclass as the price view, which this constructor then reaches as
        // the inherited tvPrice.
        super(bindingComponent, root, 0
                , (MoneyUnitTextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.selectIcon = (ImageView) bindings[3];
        this.selectIcon.setTag(null);
        this.ruleText = (TextView) bindings[4];
        this.ruleText.setTag(null);
        this.expireText = (TextView) bindings[5];
        this.expireText.setTag(null);
        this.inviteLayout = (RelativeLayout) bindings[6];
        this.inviteLayout.setTag(null);
        this.inviteText = (TextView) bindings[7];
        this.inviteText.setTag(null);
        this.timeText = (TextView) bindings[8];
        this.timeText.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 matches all three masks, 0x11, 0x14 and 0x18, so every view is refreshed on the
            // next pass.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Position and spacing are separate inputs: position picks the icon and spacing sets the
        // margin. Unknown ids return false, and a value of the wrong type throws
        // ClassCastException. A null for BR.position throws NullPointerException when unboxed for
        // setPosition(int).
        if (BR.entity == variableId) {
            setCoupon((MineCouponEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.spacing == variableId) {
            setSpacing((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCoupon(@Nullable MineCouponEntity coupon) {
        // Bit 0x1 rereads every coupon field and rebuilds all texts and the invite visibility.
        this.coupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setSpacing(@Nullable Integer spacing) {
        // The spacing is kept in the inherited count field, which executeBindings reads for the
        // margin. A null is stored as given and counts as 0 there.
        this.count = spacing;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.spacing);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter called during this pass mark
        // its work for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineCouponEntity coupon = this.coupon;
        java.lang.String inviteText2TextViewAndroidStringMineCouponInviteInviteName = null;
        java.lang.String couponDiscountNum2 = null;
        java.lang.String invite_time = null;
        java.lang.String couponExpire = null;
        java.lang.String inviteTextViewResourcesGetStringR1Id = null;
        java.lang.String ruleCoupon_condition_numTextViewResourcesGetStringR1Id = null;
        int inviteLayoutInviteNameInt0VISIBLEInt4 = 0;
        java.lang.String coupon_condition_num = null;
        java.lang.String tvPriceTextViewResourcesGetStringR1Id1 = null;
        boolean selected = false;
        boolean couponIsCountIsNullBoolean0 = false;
        java.lang.Integer count = this.count;
        java.lang.String invite_name = null;
        int selectIconSelectedIconToDrawableIntDummyDrawableIntDummyDrawable = 0;
        java.lang.String couponName = null;
        java.lang.String couponDiscountNumMoneySharemallBLOldJF0 = null;
        float couponIsCountIsNullBoolean0RootLayoutResourcesGetDimensionD161rootLayoutResourcesGetDimensionDP_00 = 0.0F;
        int position = this.position;


        // 0x11 is the coupon bit 0x1 or 0x10. When the invite name is empty, the invite layout is
        // made INVISIBLE rather than GONE, so it keeps its space and the row height stays the
        // same.
        if ((dirtyFlags & 0x11L) != 0) {


                // A null coupon leaves every read null, and the format strings and money formatter
                // are then called with null arguments.
                if (coupon != null) {
                    // read coupon.invite_time
                    invite_time = coupon.getInvite_time();
                    // read coupon.invite_name
                    invite_name = coupon.getInvite_name();
                    couponDiscountNum2 = coupon.getDiscount_num();
                    couponExpire = coupon.getExpire();
                    coupon_condition_num = coupon.getCondition_num();
                    couponName = coupon.getName();
                }
                // read inviteText2TextViewAndroidStringMineCouponInvite
                inviteText2TextViewAndroidStringMineCouponInviteInviteName = inviteText.getResources().getString(R.string.sharemall_format_mine_coupon_invite, invite_name);
                // read invite_name.isEmpty()
                boolean inviteNameIsEmpty = ListUtils.isEmpty(invite_name);
                // read couponDiscountNum2MoneySharemallBLOldJF
                couponDiscountNumMoneySharemallBLOldJF0 = MoneyUtils.formatMoney(couponDiscountNum2, false);
                // read tvPrice.getResources().getString(R.string.sharemall_format_money, couponDiscountNumMoneySharemallBLOldJF)
                tvPriceTextViewResourcesGetStringR1Id1 = tvPrice.getResources().getString(R.string.sharemall_format_money, couponDiscountNumMoneySharemallBLOldJF0);
                // read expireText.getResources().getString(R.string.sharemall_format_coupon_expire, couponExpire)
                inviteTextViewResourcesGetStringR1Id = expireText.getResources().getString(R.string.sharemall_format_coupon_expire, couponExpire);
                // read ruleText.getResources().getString(R.string.sharemall_format_can_use_rule, coupon_condition_num)
                ruleCoupon_condition_numTextViewResourcesGetStringR1Id = ruleText.getResources().getString(R.string.sharemall_format_can_use_rule, coupon_condition_num);
            if((dirtyFlags & 0x11L)!= 0) {
                if (inviteNameIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


                // read inviteNameIsEmpty ? View.INVISIBLE : View.VISIBLE
                inviteLayoutInviteNameInt0VISIBLEInt4 = inviteNameIsEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x14 is the position bit 0x4 or 0x10. Position 1 selects the drawable named un_select;
        // 0, 2 or any other value selects the one named select.
        if ((dirtyFlags & 0x14L) != 0) {


                // read position == 1
                selected = position == 1;
            if((dirtyFlags & 0x14L)!= 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


                // read selected ? R.drawable.sharemall_icon_mine_coupon_un_select : R.drawable.sharemall_icon_mine_coupon_select
                selectIconSelectedIconToDrawableIntDummyDrawableIntDummyDrawable = selected ? R.drawable.sharemall_icon_mine_coupon_un_select : R.drawable.sharemall_icon_mine_coupon_select;
        }
        // 0x18 is the spacing bit 0x8 or 0x10. safeUnbox maps a null count to 0, so null or 0
        // gives a top margin of d_16, and 5 gives dp_0.
        if ((dirtyFlags & 0x18L) != 0) {


                // read ViewDataBinding.safeUnbox(count) == 0
                couponIsCountIsNullBoolean0 = ViewDataBinding.safeUnbox(count) == 0;
            if((dirtyFlags & 0x18L)!= 0) {
                if (couponIsCountIsNullBoolean0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


                // read couponIsCountIsNullBoolean0 ? rootLayout.getResources().getDimension(R.dimen.d_16) : rootLayout.getResources().getDimension(R.dimen.dp_0)
                couponIsCountIsNullBoolean0RootLayoutResourcesGetDimensionD161rootLayoutResourcesGetDimensionDP_00 = couponIsCountIsNullBoolean0 ? rootLayout.getResources().getDimension(R.dimen.d_16) : rootLayout.getResources().getDimension(R.dimen.dp_0);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The value comes from Resources.getDimension, so the margin is already in pixels for
            // this screen.
            MarginBindingAdapter.setMarginTop(this.rootLayout, couponIsCountIsNullBoolean0RootLayoutResourcesGetDimensionD161rootLayoutResourcesGetDimensionDP_00);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, couponName);
            TextViewBindingAdapter.setText(this.ruleText, ruleCoupon_condition_numTextViewResourcesGetStringR1Id);
            TextViewBindingAdapter.setText(this.expireText, inviteTextViewResourcesGetStringR1Id);
            this.inviteLayout.setVisibility(inviteLayoutInviteNameInt0VISIBLEInt4);
            TextViewBindingAdapter.setText(this.inviteText, inviteText2TextViewAndroidStringMineCouponInviteInviteName);
            TextViewBindingAdapter.setText(this.timeText, invite_time);
            // The price string is built from the formatted discount, so a later change to the same
            // coupon's discount shows only after the coupon is set again or all bindings are
            // invalidated.
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceTextViewResourcesGetStringR1Id1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The chosen id is turned into a Drawable against the icon's resources before the
            // adapter sets it.
            ImageViewBindingAdapter.setImageDrawable(this.selectIcon, getDrawableFromResource(this.selectIcon, selectIconSelectedIconToDrawableIntDummyDrawableIntDummyDrawable));
        }
    }
}
