/*
 * Binds a group-buy member item layout to three variables: a member entity, a click listener and
 * an order-pay entity. Each setter stores its value in an inherited field, raises one dirty bit
 * under the instance lock and requests a rebind. executeBindings() later takes and clears the bits
 * and updates only the views whose mask matches. Bits 0x1, 0x2 and 0x4 belong to the member, the
 * listener and the order pay, and 0x8 belongs to invalidateAll(), which the constructor calls last
 * so the first pass fills every view. Team success decides which of the member and success
 * sections show, and a null order pay decides between the bottom and goods sections.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;

public class GrouponMemberItemBinding2 extends GrouponDetailBaseBinding {

    /**
     * Stays null, so mapBindings() resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots: these views carry only an id, not a binding expression, and fill
        // slots 14 to 18 after the tagged views in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_time_group, 14);
        sViewsWithIds.put(R.id.ll_member_info, 15);
        sViewsWithIds.put(R.id.rv_member, 16);
        sViewsWithIds.put(R.id.tv_fail_tips, 17);
        sViewsWithIds.put(R.id.tv_fighting, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor's call to
     * invalidateAll() narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvGoodsName;
    @NonNull
    private final LinearLayout llGoodsContainer;
    @NonNull
    private final TextView tvLeftNumber;
    @NonNull
    private final LinearLayout llTeamSuccess;
    @NonNull
    private final TextView tvSuccessTips;

    public GrouponMemberItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: tagged views 0 to 13 plus the five id-only views. It has to grow
        // whenever the layout gains slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GrouponMemberItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields. The casts are positional and
        // must keep the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (cn.iwgang.countdownview.CountdownView) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
        );
        // mapBindings() found these views by their binding tags, and the tags are cleared now that
        // the fields hold the views.
        this.teamLayout.setTag(null);
        this.memberLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[10];
        this.tvGoodsName.setTag(null);
        this.llGoodsContainer = (android.widget.LinearLayout) bindings[12];
        this.llGoodsContainer.setTag(null);
        this.tvLeftNumber = (android.widget.TextView) bindings[3];
        this.tvLeftNumber.setTag(null);
        this.llTeamSuccess = (android.widget.LinearLayout) bindings[5];
        this.llTeamSuccess.setTag(null);
        this.tvSuccessTips = (android.widget.TextView) bindings[8];
        this.tvSuccessTips.setTag(null);
        this.teamNumberText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns the same
        // binding.
        setRootTag(root);
        // Must stay last: it sets bit 0x8 and requests the first rebind only after every view
        // field is assigned.
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone matches every mask tested in executeBindings() (0x9, 0xa, 0xc),
            // so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        // Called outside the lock; the scheduled pass reads the flags under that same lock.
        requestRebind();
    }

    // Whether any binding still waits to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, the -1 start value included. Within this class only
            // executeBindings() resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Bit 0x2 matches only the 0xa mask, so a new listener reaches the five clickable views
     * without recomputing any text or visibility.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The field is written before the bit is raised under the lock, so a executeBindings() pass that takes
        // the bit also reads the new value. A write landing after a pass took the flags leaves the
        // bit set for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x1 matches only the 0x9 mask, so member texts and section visibility are recomputed
     * while listeners and order-pay views keep their state. It notifies BR.entity, the same id
     * that setVariable() routes here.
     */
    public void setGrouponMember(@Nullable GrouponMemberEntity grouponMember) {
        this.member = grouponMember;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches only the 0xc mask, which drives the goods name and the bottom and goods
     * sections.
     */
    @Override
    public void setOrderPay(@Nullable OrderPayEntity orderPay) {
        this.orderPay = orderPay;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderPay);
        super.requestRebind();
    }

    // Sets a layout variable by its id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller knows the value was
        // not taken. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setGrouponMember((GrouponMemberEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.orderPay == variableId) {
            setOrderPay((OrderPayEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        // From here on the pass works on the local copy, which it also extends with branch bits
        // that never reach the field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for values whose block is skipped. Each value is written to views only under
        // the same mask that computes it, so these defaults never reach a view.
        int goGroupsDetailsJoinedMemberGoneElseVisible = 0;
        com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity teamInfo = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String stringIntegerNowNumber = null;
        com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity member = this.member;
        java.lang.String memberTeamInfoLeftNumber = null;
        java.lang.String stringTvSuccessTipsResourcesGetStringRStringStillMemberSuccessMemberTeamInfoLeftNumber = null;
        boolean memberTeamInfoGroupSuccess = false;
        java.lang.String goGroupsDetailsJoinedMemberStringIntegerNowNumber = null;
        java.lang.String tvSuccessTipsGoGroupsDetailsTeamStringFormat = null;
        int goGroupsDetailsTeamVisibleElseGone = 0;
        java.lang.String memberOrderPayGoodsName = null;
        com.welvenor.sharemall.data.entity.order.OrderPayEntity orderPay = this.orderPay;
        int orderPayMyOrderBottomVisibleElseGone = 0;
        int orderPayMyOrderBottomGoneElseVisible = 0;


        // With no member or no team info, groupSuccess stays false and both counts stay null, so
        // the views take the not-yet-successful layout.
        if ((dirtyFlags & 0x9L) != 0) {



                if (member != null) {
                    // read member.teamInfo
                    teamInfo = member.getTeam_info();
                }


                if (teamInfo != null) {
                    // read member.teamInfo.leftNumber
                    memberTeamInfoLeftNumber = teamInfo.getLeft_number();
                    // read member.teamInfo.nowNumber
                    stringIntegerNowNumber = teamInfo.getNow_number();
                    // read member.teamInfo.groupSuccess()
                    memberTeamInfoGroupSuccess = teamInfo.groupSuccess();
                }
            // The bits set here describe this pass only. Of them, 0x100 marks the
            // not-yet-successful branch and is the one tested later. For example, groupSuccess
            // false adds 0x10, 0x100 and 0x400.
            if((dirtyFlags & 0x9L) != 0) {
                if(memberTeamInfoGroupSuccess) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read getString(R.string.sharemall_format_groupon_joined_member, member.teamInfo.nowNumber)
                goGroupsDetailsJoinedMemberStringIntegerNowNumber = nameText.getResources().getString(R.string.sharemall_format_groupon_joined_member, stringIntegerNowNumber);
            // read member.teamInfo.groupSuccess() ? View.GONE : View.VISIBLE
            goGroupsDetailsJoinedMemberGoneElseVisible = ((memberTeamInfoGroupSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read member.teamInfo.groupSuccess() ? View.VISIBLE : View.GONE
            goGroupsDetailsTeamVisibleElseGone = ((memberTeamInfoGroupSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Rebuilt when the order pay changes or on invalidateAll(). Example: a null orderPay gives
        // bottomLayout GONE, the goods container VISIBLE and a null goods name. A non-null
        // orderPay reverses both visibilities and shows its goods name.
        if ((dirtyFlags & 0xcL) != 0) {



                // read orderPay == null
                boolean orderPayJavaLangObjectNull = (orderPay) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(orderPayJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                if (orderPay != null) {
                    // read orderPay.goodsName
                    memberOrderPayGoodsName = orderPay.getGoods_name();
                }


                // read orderPay == null ? View.VISIBLE : View.GONE
                orderPayMyOrderBottomVisibleElseGone = ((orderPayJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read orderPay == null ? View.GONE : View.VISIBLE
                orderPayMyOrderBottomGoneElseVisible = ((orderPayJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            
        }
        // 0x100 is set only in the not-successful branch above, so the still-member text is
        // formatted only when it can be shown; otherwise this local stays null.
        if ((dirtyFlags & 0x100L) != 0) {
            // read getString(R.string.sharemall_format_groupon_still_member_success, member.teamInfo.leftNumber)
            stringTvSuccessTipsResourcesGetStringRStringStillMemberSuccessMemberTeamInfoLeftNumber = tvSuccessTips.getResources().getString(R.string.sharemall_format_groupon_still_member_success, memberTeamInfoLeftNumber);
        }
        // read member.teamInfo.groupSuccess() ? R.string.sharemall_groupon_pay_success_tips : the still-member text
        if ((dirtyFlags & 0x9L) != 0) {
            // A successful team shows the fixed pay-success tip; otherwise the tip is the
            // still-member text built above with the left count.
            tvSuccessTipsGoGroupsDetailsTeamStringFormat = memberTeamInfoGroupSuccess ? tvSuccessTips.getResources().getString(R.string.sharemall_groupon_pay_success_tips) : stringTvSuccessTipsResourcesGetStringRStringStillMemberSuccessMemberTeamInfoLeftNumber;
        }

        // Mask 0xa matches a new listener or invalidateAll(). All five views share the one
        // listener, and a null listener clears theirs.
        if ((dirtyFlags & 0xaL) != 0) {

            this.teamLayout.setOnClickListener(clickListener);
            this.buttonLayout.setOnClickListener(clickListener);
            this.teamNumberText.setOnClickListener(clickListener);
            this.statusText.setOnClickListener(clickListener);
            this.actionText.setOnClickListener(clickListener);
        }
        // Example: groupSuccess true hides memberLayout, shows llTeamSuccess and sets the success
        // tip. False does the reverse and sets the still-member tip.
        if ((dirtyFlags & 0x9L) != 0) {
            this.memberLayout.setVisibility(goGroupsDetailsJoinedMemberGoneElseVisible);
            TextViewBindingAdapter.setText(this.tvLeftNumber, memberTeamInfoLeftNumber);
            this.llTeamSuccess.setVisibility(goGroupsDetailsTeamVisibleElseGone);
            TextViewBindingAdapter.setText(this.tvSuccessTips, tvSuccessTipsGoGroupsDetailsTeamStringFormat);
            TextViewBindingAdapter.setText(this.nameText, goGroupsDetailsJoinedMemberStringIntegerNowNumber);
        }
        // Applied as one group, so bottomLayout and llGoodsContainer always get opposite
        // visibilities.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomLayout.setVisibility(orderPayMyOrderBottomGoneElseVisible);
            TextViewBindingAdapter.setText(this.tvGoodsName, memberOrderPayGoodsName);
            this.llGoodsContainer.setVisibility(orderPayMyOrderBottomVisibleElseGone);
        }
    }

}
