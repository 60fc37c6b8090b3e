/*
 * Fills a VIP header from three variables. The avatar and nickname come from the user info entity,
 * two formatted growth texts come from the progress entity, and the click listener goes onto the
 * action view. Each setter stores its value, raises its own bit in mDirtyFlags (0x1 listener, 0x2
 * user info, 0x4 progress) and schedules a rebind; invalidateAll sets 0x8. executeBindings tests
 * one mask per group, 0xa, 0xc and 0x9, each pairing that group's bit with 0x8, so a lone setter
 * rewrites only its own views.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPProgressEntity;

public class VipHeaderBindingImpl extends VipHeaderBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids put the score progress, the level text and the picture flexbox in slots 6, 7 and 8;
        // slots 0 to 5 come from view tags, and those are the tags cleared in the constructor.
        sViewsWithIds.put(R.id.pv_score, 6);
        sViewsWithIds.put(R.id.tv_vip_power, 7);
        sViewsWithIds.put(R.id.fbl_pic, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView avatar;
    @NonNull
    private final android.widget.TextView nicknameView;

    public VipHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VipHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.welvenor.sharemall.widget.RoundProgressView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Views assigned by the superclass constructor can only have their tags cleared after
        // super returns.
        this.layoutVip.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[2];
        this.avatar.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.tvMissingGrowth.setTag(null);
        this.actionView.setTag(null);
        this.tvGrowthProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo) {
        // Bit 0x2 falls only inside mask 0xa, so new user info redraws the avatar and nickname but
        // not the growth texts or the listener.
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setVipProgress(@Nullable VIPProgressEntity vipProgress) {
        // Bit 0x4 falls only inside mask 0xc. For example, with flags 0x4 alone, 0x4 & 0xa = 0,
        // 0x4 & 0xc = 4 and 0x4 & 0x9 = 0, so only the two growth texts are reformatted.
        this.vipProgress = vipProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.vipProgress);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x1 matches only mask 0x9, so swapping the listener leaves the texts and avatar
        // untouched.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id to the matching setter; a wrong type throws ClassCastException
        // at the cast, and unknown ids return false with no change.
        if (com.welvenor.sharemall.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.welvenor.sharemall.BR.userInfo == variableId) {
            setUserInfo((ShareMallUserInfoEntity) variable);
        }
        else if (com.welvenor.sharemall.BR.vipProgress == variableId) {
            setVipProgress((VIPProgressEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-reset under one lock, so a setter racing with this pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        // Both growth values start at 0, so a null progress entity still formats the two strings
        // with 0.
        int vipProgressLessGrowthDefault0 = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String tvMissingGrowthAndroidStringSharemallVipMissingValueVipProgressLessGrowthDefault0 = null;
        java.lang.String userInfoNickname = null;
        com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity userInfo = this.userInfo;
        int vipProgressGrowthDefault0 = 0;
        com.welvenor.sharemall.data.entity.vip.VIPProgressEntity vipProgress = this.vipProgress;
        java.lang.String tvGrowthProgressAndroidStringSharemallFormatMyVipProgressVipProgressGrowthDefault0 = null;
        java.lang.String userInfoHeadUrl = null;

        // With null user info, both strings stay null and are still written to the avatar loader
        // and the nickname view.
        if ((dirtyFlags & 0xaL) != 0) {


            if (userInfo != null) {
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.head_url
                userInfoHeadUrl = userInfo.getHead_url();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (vipProgress != null) {
                    // read vipProgress.less_growth
                    vipProgressLessGrowthDefault0 = vipProgress.getLess_growth();
                    // read vipProgress.growth
                    vipProgressGrowthDefault0 = vipProgress.getGrowth();
                }

                // getString fills each resource's format pattern with the single int argument,
                // using the target view's resources; for example, a less_growth of 150 is passed
                // as that argument.
                tvMissingGrowthAndroidStringSharemallVipMissingValueVipProgressLessGrowthDefault0 = tvMissingGrowth.getResources().getString(R.string.sharemall_vip_missing_value, vipProgressLessGrowthDefault0);
                tvGrowthProgressAndroidStringSharemallFormatMyVipProgressVipProgressGrowthDefault0 = tvGrowthProgress.getResources().getString(R.string.sharemall_format_my_vip_progress, vipProgressGrowthDefault0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadHeadImage(this.avatar, userInfoHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userInfoNickname);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMissingGrowth, tvMissingGrowthAndroidStringSharemallVipMissingValueVipProgressLessGrowthDefault0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrowthProgress, tvGrowthProgressAndroidStringSharemallFormatMyVipProgressVipProgressGrowthDefault0);
        }
        // A null listener passed here removes any earlier one from the action view.
        if ((dirtyFlags & 0x9L) != 0) {

            this.actionView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x8, which every group mask contains, so all three groups rebind
                // on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
