/*
 * Binds a personal information screen to a user info entity and a click listener. It builds on a
 * base class that holds several of the views, the title bar and the userInfo field. Seventeen
 * slots are mapped: the root in 0, an image and a text in 1 and 2, five detail texts in 3 to 7,
 * the title bar include in 8 and eight rows in 9 to 16. setUserInfo sets dirty bit 0x2,
 * setClickListener 0x80 and invalidateAll 0x4. executeBindings rebinds the user texts when 0x2 or
 * 0x4 is set and the row listeners when 0x80 or 0x4 is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

public class PersonalInfoBinding extends FragmentUserCenterBinding  {

    /**
     * Seventeen slots; the title bar include is declared on slot 0, the root, and lands in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{8},
                new int[]{R.layout.sharemall_include_title_bar});
        // These ids carry no expressions but the click listener (ll_wechat not even that). They
        // land in slots 9 to 16 and are handed to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_head_image, 9);
        VIEW_IDS.put(R.id.ll_nick_name, 10);
        VIEW_IDS.put(R.id.ll_phone, 11);
        VIEW_IDS.put(R.id.ll_sex, 12);
        VIEW_IDS.put(R.id.ll_wechat, 13);
        VIEW_IDS.put(R.id.ll_wechat_card, 14);
        VIEW_IDS.put(R.id.ll_pay_password, 15);
        VIEW_IDS.put(R.id.ll_mine_invite_shop, 16);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView phoneText;

    @NonNull
    private final TextView sexText;

    @NonNull
    private final TextView wechatText;

    @NonNull
    private final TextView payPasswordText;

    @NonNull
    private final TextView upNicknameText;

    /**
     * Set by setClickListener and read in executeBindings for the row listeners; while it is null,
     * the rows get no listener.
     */
    @Nullable
    private View.OnClickListener clickListener;

    public PersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. Slots 9 to 16 are passed in the base constructor's
        // parameter order rather than slot order (9, 16, 10, 15, 11, 12, 13, 14), so which row
        // ends up in which base field depends on that order.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[2]
                );
        // Views that take bound values have their layout tags cleared once they are stored.
        this.ivAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);
        this.sexText = (android.widget.TextView) bindings[4];
        this.sexText.setTag(null);
        this.wechatText = (android.widget.TextView) bindings[5];
        this.wechatText.setTag(null);
        this.payPasswordText = (android.widget.TextView) bindings[6];
        this.payPasswordText.setTag(null);
        this.upNicknameText = (android.widget.TextView) bindings[7];
        this.upNicknameText.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setUserInfo(@Nullable ShareMallUserInfoEntity UserInfo) {
        // Stores into the field declared by the base class, then marks bit 0x2 under the lock; the
        // bit is ORed in, so a pending full rebind or listener change is kept.
        this.userInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((ShareMallUserInfoEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when userInfo is null: every text is null and the pay password flag is 0,
        // so the screen shows the not-set string in gray.
        java.lang.String userInfoPhone = null;
        java.lang.String userInfoWechat = null;
        java.lang.String userInfoHeadUrl = null;
        java.lang.String userInfoUpNickname = null;
        int userInfoIsSetPaypassword = 0;
        java.lang.String userInfoSexFormat = null;
        boolean userInfoIsSetPaypasswordOne = false;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoIsSetPaypasswordOneSharemallPayPasswordSettingUserInfoIsSetPaypasswordOneSharemallPayPasswordNoSetting = null;
        int userInfoIsSetPaypasswordOneColorB52902ColorGray99 = 0;
        com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity userInfo = this.userInfo;

        if ((dirtyFlags & 0x6L) != 0) {

                if (userInfo != null) {
                    // read userInfo.up_nickname
                    userInfoUpNickname = userInfo.getUp_nickname();
                    // read userInfo.is_set_paypassword
                    userInfoIsSetPaypassword = userInfo.getIs_set_paypassword();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.phone
                    userInfoPhone = userInfo.getPhone();
                    // read userInfo.wechat
                    userInfoWechat = userInfo.getWechat();
                    // read userInfo.head_url
                    userInfoHeadUrl = userInfo.getHead_url();
                    // read userInfo.sexFormat
                    userInfoSexFormat = userInfo.getSexFormat();
                }

                // read userInfo.is_set_paypassword == 1
                userInfoIsSetPaypasswordOne = (userInfoIsSetPaypassword) == (1);
            // Bits 0x8 to 0x40 record which pay password branch was taken, in the local copy only;
            // the blocks below test 0x6 and 0x84, and neither mask includes these bits.
            if((dirtyFlags & 0x6L) != 0) {
                if(userInfoIsSetPaypasswordOne) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read userInfo.is_set_paypassword == 1 ? @string/sharemall_pay_password_setting : @string/sharemall_pay_password_no_setting
                userInfoIsSetPaypasswordOneSharemallPayPasswordSettingUserInfoIsSetPaypasswordOneSharemallPayPasswordNoSetting = ((userInfoIsSetPaypasswordOne) ? (payPasswordText.getResources().getString(R.string.sharemall_pay_password_setting)) : (payPasswordText.getResources().getString(R.string.sharemall_pay_password_no_setting)));
                // read userInfo.is_set_paypassword == 1 ? @color/color_B52902 : @color/gray_99
                userInfoIsSetPaypasswordOneColorB52902ColorGray99 = ((userInfoIsSetPaypasswordOne) ? (getColorFromResource(payPasswordText, R.color.color_B52902)) : (getColorFromResource(payPasswordText, R.color.gray_99)));
        }
        // Applies every user field on a user change or a full rebind. Example: is_set_paypassword
        // 1 gives the setting string in color_B52902; any other value, or a null userInfo, gives
        // the not-set string in gray_99.
        if ((dirtyFlags & 0x6L) != 0) {

                // The avatar URL goes to a shared image adapter and is null when userInfo is null.
                com.welvenor.baselibrary.widget.ImageBindingAdapter.loadHeadImage(this.ivAvatar, userInfoHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userInfoPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, userInfoSexFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatText, userInfoWechat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payPasswordText, userInfoIsSetPaypasswordOneSharemallPayPasswordSettingUserInfoIsSetPaypasswordOneSharemallPayPasswordNoSetting);
            this.payPasswordText.setTextColor(userInfoIsSetPaypasswordOneColorB52902ColorGray99);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.upNicknameText, userInfoUpNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
        }
        // 0x80 is the click listener, set on the rows the screen handles.
        if ((dirtyFlags & 0x84L) != 0) {
            // Every row gets the same listener, so the handler has to tell the rows apart by the
            // view it receives.
            this.llCoin.setOnClickListener(clickListener);
            this.llFollow.setOnClickListener(clickListener);
            this.llCollect.setOnClickListener(clickListener);
            this.llOrder.setOnClickListener(clickListener);
            this.llGoods.setOnClickListener(clickListener);
            this.llFans.setOnClickListener(clickListener);
            this.llShop.setOnClickListener(clickListener);
        }
        // Runs the title bar's own pending bindings after this layout's, in the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks, 0x6 and 0x84, so a full rebind reapplies the user fields
            // and the listeners alike.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set or if the title bar has work of its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
