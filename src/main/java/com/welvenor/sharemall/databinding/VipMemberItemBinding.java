/*
 * Binds a VIP member row from three inputs: the member entity (dirty bit 1), a selected flag (bit
 * 2) and a position set through setLevel (bit 4); invalidateAll uses bit 8. executeBindings reads
 * each input once. It derives the texts, head image and order-button style from the member, the
 * rebate layout's visibility from selected, and the root's top margin from position. Each group is
 * applied only when its own bit or bit 8 is set, and all eight views are collected with no ids
 * registered.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;

public class VipMemberItemBinding extends MyVipMemberBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView orderButton;
    @NonNull
    private final LinearLayout rebateLayout;
    @NonNull
    private final TextView incomeText;
    @NonNull
    private final TextView orderCountText;
    /**
     * Bits: 1 member, 2 selected, 4 position, 8 invalidate all. Starting at -1 makes every group
     * pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public VipMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VipMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the head image, and slots 4 and 2 are the base's two other text views; the
        // remaining slots are kept in this class.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.headImage.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.orderButton = (TextView) bindings[3];
        this.orderButton.setTag((Object) null);
        this.rebateLayout = (LinearLayout) bindings[5];
        this.rebateLayout.setTag((Object) null);
        this.incomeText = (TextView) bindings[6];
        this.incomeText.setTag((Object) null);
        this.orderCountText = (TextView) bindings[7];
        this.orderCountText.setTag((Object) null);
        this.upgradeTimeText.setTag((Object) null);
        this.nicknameText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMember(@Nullable MyVIPMemberEntity member) {
        this.member = member;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setMember((MyVIPMemberEntity) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.position == variableId) {
            // BR.position is routed to setLevel, which stores into the position field.
            setLevel((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * Stores the row position later used to choose the root's top margin.
     */
    public void setLevel(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int vipOrderNumber;
        Drawable orderButtonViewBgDrawable;
        long dirtyFlags;
        String orderCountString;
        String rebateString;
        String bindTimeString;
        String orderButtonText;
        String headUrl;
        String nickname;
        String income;
        // Starts as null because the null-member branch below never assigns it, yet the bind-time
        // text is still formatted with it.
        String createTime = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int rebateVisibility = 0;

        MyVIPMemberEntity member = this.member;

        Boolean selected = this.selected;

        Integer position = this.position;

        // Mask 9: the member changed (1) or a full invalidation (8).
        if ((dirtyFlags & 9) != 0) {
            if (member != null) {
                // read member.nickname
                nickname = member.getNickname();
                // read member.head_url
                headUrl = member.getHead_url();
                // read member.order_num
                vipOrderNumber = member.getOrder_num();
                // read member.create_time
                createTime = member.getCreate_time();
                // read member.income
                income = member.getIncome();
            } else {
                nickname = null;
                headUrl = null;
                vipOrderNumber = 0;
                income = null;
            }

            int orderTypeData = 0;
            // An order count of 0 gives orderTypeData 1 (not yet ordered), and any other count
            // gives 0. For example, order_num 3 gives 0, so the buy label and the filled drawable
            // are used.
            if (vipOrderNumber == 0) {
                orderTypeData = 1;
            } else {
                orderTypeData = 0;
            }

            // The count is passed as an int, so a null member still shows a count of 0, while the
            // bind-time and rebate texts get null arguments.
            orderCountString = this.orderCountText.getResources().getString(R.string.sharemall_format_vip_order_count, vipOrderNumber);
            bindTimeString = this.upgradeTimeText.getResources().getString(R.string.sharemall_format_vip_commend_bind_time, createTime);
            rebateString = this.incomeText.getResources().getString(R.string.sharemall_format_vip_contribute_rebate, income);


            if ((dirtyFlags & 9L) != 0) {
                if (orderTypeData != 0) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                }
            }
            // orderTypeData 1 picks the not-buy label and the outlined drawable; 0 picks the buy
            // label and the filled drawable.
            orderButtonText = (orderTypeData != 0) ?
                    this.orderButton.getResources().getString(R.string.sharemall_vip_order_not_buy) :
                    this.orderButton.getResources().getString(R.string.sharemall_vip_order_buy);
            orderButtonViewBgDrawable = (orderTypeData != 0) ?
                    getDrawableFromResource(orderButton, R.drawable.sharemall_radius_2dp_stroke_1dp_ffe900) : getDrawableFromResource(orderButton, R.drawable.sharemall_radius_2dp_ffe900);
        } else {
            // No member change: the text updates below are skipped under the same mask 9, so these
            // nulls are never applied.
            nickname = null;
            headUrl = null;
            bindTimeString = null;
            orderCountString = null;
            rebateString = null;
            orderButtonViewBgDrawable = null;
            orderButtonText = null;
        }

        // Mask 0xa: selected changed (2) or a full invalidation (8).
        if ((dirtyFlags & 0xa) != 0) {
            // A null selected unboxes to false, which hides the rebate layout.
            boolean selectedData = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xaL) != 0) {
                if (selectedData) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the rebate details show only on a
            // selected row.
            rebateVisibility = selectedData ? 0 : 8;
        }

        float lineSpace = 0.0f;
        if ((dirtyFlags & 0xc) != 0) {
            // Position 0, including a null position after safeUnbox, gets the d_8 top margin;
            // every other position gets d_1. For example, position 0 gives d_8 and position 5
            // gives d_1.
            boolean positionData = ViewDataBinding.safeUnbox(position) == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (positionData) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            lineSpace = positionData ? this.rootLayout.getResources().getDimension(R.dimen.d_8)
                    : this.rootLayout.getResources().getDimension(R.dimen.d_1);
        }

        // Every member-derived view is rewritten together whenever bit 1 or bit 8 is set.
        if ((9 & dirtyFlags) != 0) {
            ImageBindingAdapter.loadHeadImage(headImage, headUrl);
            ViewBindingAdapter.setBackground(this.orderButton, orderButtonViewBgDrawable);
            TextViewBindingAdapter.setText(orderButton, orderButtonText);
            TextViewBindingAdapter.setText(incomeText, rebateString);
            TextViewBindingAdapter.setText(orderCountText, orderCountString);
            TextViewBindingAdapter.setText(upgradeTimeText, bindTimeString);
            TextViewBindingAdapter.setText(nicknameText, nickname);
        }

        // The margin is applied only under mask 0xc, the same mask under which lineSpace was
        // computed, so its default of 0 is never written.
        if ((dirtyFlags & 0xcL) != 0) {
            MarginBindingAdapter.setMarginTop(this.rootLayout, lineSpace);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            rebateLayout.setVisibility(rebateVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
