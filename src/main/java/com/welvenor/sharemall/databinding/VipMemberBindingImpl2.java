/*
 * Binds a VIP member entity and an isVip flag onto a member row. Each setter stores its value in
 * the base class, marks bit 0x1 for the member or 0x2 for the flag, and requests a rebind.
 * executeBindings copies and clears the bits under the object lock. The member bit, or the
 * full-rebind bit 0x4, refreshes the avatar and all five texts, most of them built from format
 * string resources. The flag bit, or 0x4, only switches the buy-times and level texts between
 * visible and gone.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class VipMemberBindingImpl2 extends MyVipMemberBaseBinding {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views, so
     * every mapped slot comes from a tagged bound view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // 0x1: member, 0x2: isVip, 0x4: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mBecomeVipTimeText;
    @NonNull
    private final android.widget.TextView mBuyTimesText;

    public VipMemberBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: slot 0 is the RelativeLayout root, slots 5 and 6 are the two
        // private texts, and the rest go to the base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VipMemberBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        
        this.avatarImage.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // These two texts are private, so they are written only here.
        this.mBecomeVipTimeText = (android.widget.TextView) bindings[5];
        this.mBecomeVipTimeText.setTag(null);
        this.mBuyTimesText = (android.widget.TextView) bindings[6];
        this.mBuyTimesText.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.expireText.setTag(null);
        setRootTag(root);
        
        // Only 0x4 is set, so the first pass binds both the member views and the visibility.
        invalidateAll();
    }
    
    public void setMember(@Nullable com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity member) {
        
        
        // Stored before the bit is set, so the pass that sees 0x1 reads this member.
        this.member = member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts BR.entity and BR.isVip. The isVip value must be a Boolean or null, or the cast
        // fails.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setMember((com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity) variable);
        }
        else if (BR.isVip == variableId) {
            setIsVip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setIsVip(@Nullable Boolean isVip) {
        
        
        // A null flag is allowed and is treated as false when bound.
        this.isVip = isVip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVip);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits atomically; a setter running after this point marks its bit
        // again and another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityBecomeVipTime = null;
        java.lang.String entityHeadUrl = null;
        int entityOrderNum = 0;
        java.lang.String entityIncome = null;
        java.lang.String entityNickname = null;
        int isVipViewGONEViewVISIBLE = 0;
        com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity entity = this.member;
        java.lang.String entityCreateTime = null;
        java.lang.String mBecomeVipTimeTextAndroidStringFormatVipBecomeTo = null;
        java.lang.String mBuyTimesTextAndroidStringFormatVipBuyTimesTo = null;
        java.lang.Boolean isVip = this.isVip;
        java.lang.String nameTextAndroidStringFormatVipCommendBindTimeTo = null;
        java.lang.String levelTextAndroidStringFormatVipCountContributeTo = null;

        // Mask 0x5 is the member bit or a full rebind. With a null member the strings are null and
        // order_num is 0, and each format is still applied with those values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    // read entity.becomeVipTime
                    entityBecomeVipTime = entity.getBecome_vip_time();
                    // read entity.headUrl
                    entityHeadUrl = entity.getHead_url();
                    // read entity.orderNum
                    entityOrderNum = entity.getOrder_num();
                    // read entity.income
                    entityIncome = entity.getIncome();
                    // read entity.nickname
                    entityNickname = entity.getNickname();
                    // read entity.createTime
                    entityCreateTime = entity.getCreate_time();
                }


                // read @string/sharemall_format_vip_become_time
                mBecomeVipTimeTextAndroidStringFormatVipBecomeTo = mBecomeVipTimeText.getResources().getString(R.string.sharemall_format_vip_become_time, entityBecomeVipTime);
                // read @string/sharemall_format_vip_buy_times
                mBuyTimesTextAndroidStringFormatVipBuyTimesTo = mBuyTimesText.getResources().getString(R.string.sharemall_format_vip_buy_times, entityOrderNum);
                // read @string/sharemall_format_vip_commend_bind_time
                nameTextAndroidStringFormatVipCommendBindTimeTo = nameText.getResources().getString(R.string.sharemall_format_vip_commend_bind_time, entityCreateTime);
                // read @string/sharemall_format_vip_count_contribute
                levelTextAndroidStringFormatVipCountContributeTo = levelText.getResources().getString(R.string.sharemall_format_vip_count_contribute, entityIncome);
        }
        // Mask 0x6 is the flag bit or a full rebind. safeUnbox turns null into false, so a null or
        // false isVip hides the two texts and true shows them.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !ViewDataBinding.safeUnbox(isVip)
            boolean isVipIsVipViewGONEViewVISIBLE = !android.databinding.ViewDataBinding.safeUnbox(isVip);
            if((dirtyFlags & 0x6L) != 0) {
                if(isVipIsVipViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read (!ViewDataBinding.safeUnbox(isVip)) ? View.GONE : View.VISIBLE
            isVipViewGONEViewVISIBLE = ((isVipIsVipViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // nameText shows the formatted create_time, levelText the formatted income and expireText
        // the nickname; go by these mappings, not by the field names.
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar URL goes to the base library's loadImage as it is, null included.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.avatarImage, entityHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mBecomeVipTimeText, mBecomeVipTimeTextAndroidStringFormatVipBecomeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mBuyTimesText, mBuyTimesTextAndroidStringFormatVipBuyTimesTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringFormatVipCommendBindTimeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, levelTextAndroidStringFormatVipCountContributeTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, entityNickname);
        }
        // Visibility is applied apart from the text, so a flag change alone leaves the texts as
        // they are, and a hidden text still receives new text when the member changes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBuyTimesText.setVisibility(isVipViewGONEViewVISIBLE);
            this.levelText.setVisibility(isVipViewGONEViewVISIBLE);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops other bits, which 0x4 covers because both masks tested
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
