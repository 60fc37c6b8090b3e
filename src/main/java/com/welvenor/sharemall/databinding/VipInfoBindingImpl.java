/*
 * Binds the VIP member screen. A 24-slot mapping yields the root scroll view, four private views
 * that receive data, and nineteen views passed to VipInfoBinding, one of which, tvInviteCount,
 * also receives data. Only setUserInfo and setVipUserInfo mark dirty bits (0x2 and 0x8) and
 * request a rebind; invalidateAll sets 0x10. executeBindings first computes values: the nickname
 * and head url under 0x2 or 0x10, and the first_vip count, level name and three resource strings
 * under 0x8 or 0x10. It then writes those values to the views in a second phase.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPProgressEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.welvenor.sharemall.widget.RoundProgressBar;
import com.welvenor.sharemall.widget.RoundProgressView;

public class VipInfoBindingImpl extends VipInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ImageView ivHead;
    @NonNull
    private final TextView tvNickname;
    @NonNull
    private final TextView tvLevelTip;
    @NonNull
    private final TextView tvPurchaseTip;
    /**
     * Starts with every bit set; invalidateAll in the constructor resets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts. Slots 1 through 5 hold views that are absent from this id table,
        // and mapBindings finds them by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.cv_time, 8);
        sViewsWithIds.put(R.id.pv_value, 9);
        sViewsWithIds.put(R.id.tv_vip_power, 10);
        sViewsWithIds.put(R.id.tv_saved, 11);
        sViewsWithIds.put(R.id.fbl_pic, 12);
        sViewsWithIds.put(R.id.tv_type_content, 13);
        sViewsWithIds.put(R.id.ll_type_buy, 14);
        sViewsWithIds.put(R.id.ll_vip_first, 15);
        sViewsWithIds.put(R.id.rl_progress, 16);
        sViewsWithIds.put(R.id.rpb_value, 17);
        sViewsWithIds.put(R.id.tv_value, 18);
        sViewsWithIds.put(R.id.tv_progress, 19);
        sViewsWithIds.put(R.id.tv_question, 20);
        sViewsWithIds.put(R.id.ll_vip, 21);
        sViewsWithIds.put(R.id.fl_task, 22);
        sViewsWithIds.put(R.id.rv_record, 23);
    }

    public VipInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 0 for the root, 1 to 5 for the data-bound views, and 6 to 23 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private VipInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CountdownView) bindings[8], (FlexboxLayout) bindings[12], (FlexboxLayout) bindings[22], (ImageView) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[14], (LinearLayout) bindings[21], (LinearLayout) bindings[15], (RoundProgressView) bindings[9], (RelativeLayout) bindings[16], (RoundProgressBar) bindings[17], (MyRecyclerView) bindings[23], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[3], (TextView) bindings[10]);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        ivHead = (ImageView) bindings[1];
        ivHead.setTag(null);
        tvNickname = (TextView) bindings[2];
        tvNickname.setTag(null);
        tvLevelTip = (TextView) bindings[4];
        tvLevelTip.setTag(null);
        tvPurchaseTip = (TextView) bindings[5];
        tvPurchaseTip.setTag(null);
        // tvInviteCount is a base-class field already set by super, so only its tag is cleared
        // here.
        tvInviteCount.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the listener: no bit is marked, and executeBindings does not read it.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // Bit 0x2 selects the nickname and head image work in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    /**
     * Only stores the entity: it marks no bit and is not read in executeBindings.
     */
    public void setProgressEntity(@Nullable VIPProgressEntity progressEntity) {
        this.progressEntity = progressEntity;
    }

    @Override
    public void setVipUserInfo(@Nullable VIPUserInfoEntity vipUserInfo) {
        this.vipUserInfo = vipUserInfo;
        synchronized (this) {
            // Bit 0x8 selects the level name and invite count work in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vipUserInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the variable id. An unknown id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.userInfo == variableId) {
            setUserInfo((ShareMallUserInfoEntity) variable);
        } else if (BR.progressEntity == variableId) {
            setProgressEntity((VIPProgressEntity) variable);
        } else if (BR.vipUserInfo == variableId) {
            setVipUserInfo((VIPUserInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so a null entity still leaves defined inputs for the
        // formatting and setText calls below.
        java.lang.String userInfoNickname = null;
        ShareMallUserInfoEntity userInfo = this.userInfo;
        VIPUserInfoEntity vipUserInfo = this.vipUserInfo;
        java.lang.String userInfoHeadUrl = null;
        java.lang.String vipUserInfoFirstVipToStringTvInviteCountAndroidStringFormatInviteMemberCountVipUserInfoFirstVip = null;
        java.lang.String vipUserInfoLevelNameTvLevelTipAndroidStringSharemallVipTaskTipsVipUserInfoLevelName = null;
        java.lang.String vipUserInfoLevelNameTvPurchaseTipAndroidStringSharemallVipTaskPurchaseMemberVipUserInfoLevelName = null;
        int vipUserInfoFirstVip = 0;
        java.lang.String vipUserInfoLevelName = null;

        // 0x12 matches a userInfo change (0x2) or a full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {


            // When userInfo is null, the nickname and url stay null, and both views then receive
            // null.
            if (userInfo != null) {
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.head_url
                userInfoHeadUrl = userInfo.getHead_url();
            }
        }
        // 0x18 matches a vipUserInfo change (0x8) or a full invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {


            // With a null vipUserInfo, the count stays 0 and the level name stays null, yet the
            // three strings below are still formatted from those values.
            if (vipUserInfo != null) {
                // read vipUserInfo.first_vip
                vipUserInfoFirstVip = vipUserInfo.getFirst_vip();
                // read vipUserInfo.level_name
                vipUserInfoLevelName = vipUserInfo.getLevel_name();
            }


            // format the invite count text with vipUserInfo.first_vip
            vipUserInfoFirstVipToStringTvInviteCountAndroidStringFormatInviteMemberCountVipUserInfoFirstVip = tvInviteCount.getResources().getString(R.string.sharemall_format_invite_member_count, vipUserInfoFirstVip);

            // The purchase tip and level tip strings both take the level name as their only format
            // argument. They are built here and applied only in the write phase.
            vipUserInfoLevelNameTvPurchaseTipAndroidStringSharemallVipTaskPurchaseMemberVipUserInfoLevelName = tvPurchaseTip.getResources().getString(R.string.sharemall_vip_task_purchase_member, vipUserInfoLevelName);
            vipUserInfoLevelNameTvLevelTipAndroidStringSharemallVipTaskTipsVipUserInfoLevelName = tvLevelTip.getResources().getString(R.string.sharemall_vip_task_tips, vipUserInfoLevelName);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Views are written only after every value is computed, and only for groups whose bits
            // were set, so a change to vipUserInfo alone leaves the head image and nickname
            // untouched.
            ImageBindingAdapter.loadHeadImage(this.ivHead, userInfoHeadUrl);
            TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // For example, flags of 0x8 after setVipUserInfo skip the 0x12 block and rewrite just
            // these three texts.
            TextViewBindingAdapter.setText(this.tvLevelTip, vipUserInfoLevelNameTvLevelTipAndroidStringSharemallVipTaskTipsVipUserInfoLevelName);
            TextViewBindingAdapter.setText(this.tvPurchaseTip, vipUserInfoLevelNameTvPurchaseTipAndroidStringSharemallVipTaskPurchaseMemberVipUserInfoLevelName);
            TextViewBindingAdapter.setText(this.tvInviteCount, vipUserInfoFirstVipToStringTvInviteCountAndroidStringFormatInviteMemberCountVipUserInfoFirstVip);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the bit the two masks share, so one full pass refreshes every data-bound
            // view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no nested bindings here, so this flag word alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
