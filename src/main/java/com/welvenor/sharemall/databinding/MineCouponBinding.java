/*
 * Binds a coupon entity to a coupon row. It finds thirteen views, then in executeBindings reads
 * the entity's fields, formats them through string resources, and picks visibilities, a text color
 * and a select drawable from the coupon status and selection flag. setCoupon marks bit 1 and
 * requests a rebind, and invalidateAll marks bit 4. executeBindings takes and clears the bits
 * under the lock, then writes every view when either bit is in mask 0x5. The click listener is
 * only stored here, and this class applies it to no view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.NumberFormatUtils;
import com.welvenor.baselibrary.utils.StringUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;

public class MineCouponBinding extends CouponItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the coupon changed and bit 4 means a full rebind. The initial -1 is overwritten
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final RelativeLayout couponLayout;
    @NonNull
    private final TextView receiveTimeText;
    @NonNull
    private final TextView couponNameText;
    @NonNull
    private final TextView conditionText;
    @NonNull
    private final TextView validText;
    @NonNull
    private final RelativeLayout inviteLayout;
    @NonNull
    private final TextView inviteText;
    @NonNull
    private final TextView inviteTimeText;
    @NonNull
    private final ImageView selectIcon;

    public MineCouponBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers thirteen tagged views into indexes 0 to 12. The private constructor
        // hands indexes 1, 2 and 11 to the base class and keeps the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MineCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[2],
                (android.widget.TextView) bindings[11]);
        // Tags are cleared on every bound view, including the ones held by the base class, once
        // mapBindings has located them.
        this.iconImage.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.couponLayout = (android.widget.RelativeLayout) bindings[10];
        this.couponLayout.setTag(null);
        this.receiveTimeText = (android.widget.TextView) bindings[12];
        this.receiveTimeText.setTag(null);
        this.couponNameText = (android.widget.TextView) bindings[3];
        this.couponNameText.setTag(null);
        this.conditionText = (android.widget.TextView) bindings[4];
        this.conditionText.setTag(null);
        this.validText = (android.widget.TextView) bindings[5];
        this.validText.setTag(null);
        this.inviteLayout = (android.widget.RelativeLayout) bindings[6];
        this.inviteLayout.setTag(null);
        this.inviteText = (android.widget.TextView) bindings[7];
        this.inviteText.setTag(null);
        this.inviteTimeText = (android.widget.TextView) bindings[8];
        this.inviteTimeText.setTag(null);
        this.selectIcon = (android.widget.ImageView) bindings[9];
        this.selectIcon.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone. Because it falls inside mask 0x5, a full invalidation rewrites
            // every view even without a new coupon.
            mDirtyFlags = 4L;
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
        if (BR.entity == variableId) {
            setCoupon((MineCouponEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the listener: it sets no dirty bit and requests no rebind.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the coupon, sets bit 1 and schedules a rebind; the views change only when
     * executeBindings runs.
     */
    public void setCoupon(@Nullable com.welvenor.sharemall.data.entity.user.MineCouponEntity coupon) {
        this.coupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter called on another
            // thread during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineCouponEntity entity = this.coupon;
        // Bits 1 and 4 together, so this is nonzero whenever the coupon was set or everything was
        // invalidated.
        long entityDirty = dirtyFlags & 0x5L;
        String inviteName = null;
        int couponLayoutVisibility = 0;
        String entityName;
        String inviteString;
        String expireString;
        String conditionString;
        int iconVisibility;
        int conditionColor;
        String priceString;
        int selectIconVisibility;
        String inviteTime;
        String receiveNameString;
        int inviteLayoutVisibility;
        Drawable selectDrawable;
        String receiveTime = null;

        if (entityDirty != 0) {
            String discountNum;
            boolean isSelect;
            int couponStatus;
            String expire;
            String receiveName;
            String conditionNum;
            // A null coupon yields null strings, the unselected state and status 0, so the row
            // gets the look of a status that is neither 1 nor 4.
            if (entity != null) {
                inviteTime = entity.getInvite_time();
                inviteName = entity.getInvite_name();
                discountNum = entity.getDiscount_num();
                isSelect = entity.isSelect();
                couponStatus = entity.getStatus();
                expire = entity.getExpire();
                receiveName = entity.getReceive_name();
                receiveTime = entity.getReceive_time();
                conditionNum = entity.getCondition_num();
                entityName = entity.getName();
            } else {
                inviteTime = null;
                entityName = null;
                discountNum = null;
                expire = null;
                receiveName = null;
                conditionNum = null;
                isSelect = false;
                couponStatus = 0;
            }
            if (entityDirty != 0) {
                dirtyFlags |= isSelect ? 0x40L : 0x20L;
            }
            // Each format string is read from the resources of the view that will show it. The
            // invite name is inserted even when it is empty; in that case the invite row is made
            // invisible further down.
            inviteString = inviteText.getResources().getString(R.string.sharemall_format_mine_coupon_invite, inviteName);
            boolean inviteNameEmpty = StringUtils.isEmpty(inviteName);
            String discountText = NumberFormatUtils.formatMoney(discountNum, false);
            // The selection flag picks the selected or unselected icon drawable, resolved through
            // the select icon's context.
            selectDrawable = getDrawableFromResource(selectIcon, isSelect ? R.drawable.sharemall_icon_mine_coupon_select : R.drawable.sharemall_icon_mine_coupon_un_select);
            boolean statusEqualsOne = couponStatus == 1;
            boolean statusEqualsFour = couponStatus == 4;
            expireString = validText.getResources().getString(R.string.sharemall_format_coupon_expire, expire);
            receiveNameString = nameText.getResources().getString(R.string.sharemall_format_mine_coupon_get_people, receiveName);
            conditionString = conditionText.getResources().getString(R.string.sharemall_format_can_use_rule, conditionNum);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= inviteNameEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusEqualsOne) {
                    dirtyFlags |= 0x10L | 0x400L | 0x4000L;
                } else {
                    dirtyFlags |= 0x8L | 0x200L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= statusEqualsFour ? 0x100L : 0x80L;
            }
            // Visibility codes are the View constants: 0 visible, 4 invisible, 8 gone. An empty
            // invite name makes the invite row invisible, so the row still keeps its space.
            inviteLayoutVisibility = inviteNameEmpty ? 4 : 0;
            priceString = priceText.getResources().getString(R.string.sharemall_format_money, discountText);
            // Worked example for status 1: icon gone, condition text in color_333333, select icon
            // visible, coupon layout gone. For status 4: icon visible, condition text in gray_99,
            // select icon gone, coupon layout visible. Any other status: icon visible, gray_99
            // text, select icon gone, coupon layout gone.
            iconVisibility = statusEqualsOne ? 8 : 0;
            conditionColor = getColorFromResource(conditionText, statusEqualsOne ? R.color.color_333333 : R.color.gray_99);
            selectIconVisibility = statusEqualsOne ? 0 : 8;
            // couponLayoutVisibility starts at 0, so only status 4 leaves the coupon layout
            // visible.
            if (!statusEqualsFour) {
                couponLayoutVisibility = 8;
            }
        } else {
            // With no relevant dirty bit these defaults are never written to a view, because the
            // same mask guards the writes below.
            conditionString = null;
            inviteString = null;
            expireString = null;
            inviteTime = null;
            entityName = null;
            selectDrawable = null;
            priceString = null;
            receiveNameString = null;
            inviteLayoutVisibility = 0;
            iconVisibility = 0;
            conditionColor = 0;
            selectIconVisibility = 0;
        }

        // All views are written together under one mask, so any coupon change refreshes every
        // text, color, drawable and visibility in the row.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            this.couponLayout.setVisibility(couponLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveTimeText, receiveTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponNameText, entityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, conditionString);
            this.conditionText.setTextColor(conditionColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validText, expireString);
            this.inviteLayout.setVisibility(inviteLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteText, inviteString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteTimeText, inviteTime);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectIcon, selectDrawable);
            this.selectIcon.setVisibility(selectIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, receiveNameString);
        }
    }
}
